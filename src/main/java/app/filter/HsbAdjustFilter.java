/*
 * Shifts a pixel's hue, saturation and value by the three shift fields in HSV space, keeping the
 * pixel's original alpha.
 */
package app.filter;

import android.graphics.Color;

public class HsbAdjustFilter extends PixelFilter {
	
	/**
	 * Reused scratch buffer for every pixel, so concurrent calls on one instance share it.
	 */
	public float[] hsb = new float[3];
	public float hueShift = 0f;
	public float saturationShift = 0f;
	public float brightnessShift = 0f;
	

	@Override
	public int filterPixel(int x, int y, int pixel) {
		int a = pixel & 0xff000000;
		int r = (pixel >> 16) & 0xff;
		int g = (pixel >> 8) & 0xff;
		int b = pixel & 0xff;
		
		Color.RGBToHSV(r, g, b, hsb);
		
        hsb[0] += hueShift;
        // A negative hue wraps by adding 360: a hue of 20 shifted by -50 gives -30, then 330.
        while (hsb[0] < 0){
            hsb[0] += 360f;
        }
        hsb[1] += saturationShift;
        if (hsb[1] < 0)
        {
            hsb[1] = 0;
        }
        else if (hsb[1] > 1)
        {
            hsb[1] = 1;
        }
        hsb[2] += brightnessShift;
        if (hsb[2] < 0)
        {
            hsb[2] = 0;
        }
        else if (hsb[2] > 1)
        {
            hsb[2] = 1 ;
        }
        
        // Keeps only the RGB bits of the converted colour and restores the original alpha.
        return a | (0xffffff & Color.HSVToColor(hsb)) ;
	}	

	@Override
	public String toString() {
		return "Colors/Adjust HSB...";
	}
}
