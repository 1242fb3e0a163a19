/*
 * Static bitmap effects of two kinds. The per-pixel ones read the source with getPixels using the
 * width as stride, so pixel (col, row) sits at row * width + col, rewrite each ARGB value and copy
 * the array into a new ARGB_8888 bitmap. The preset ones chain ImageUtils adjustments, each step
 * taking the previous step's bitmap, so the order of calls is part of the look. vignette mixes
 * both: a Canvas multiply blend, two row-by-row PixelFilter passes, then ImageUtils steps. No
 * state is kept between calls.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PhotoEffects {

	 /**
	     * Posterize: reduces every color channel to steps of equal size.
	     */
public static Bitmap posterize(Bitmap source, int numColors)
	    {
	    	int width = source.getWidth();
	    	int height = source.getHeight();
	    	 
	    	// color information
	    	int A, R, G, B;
	    	
		    
		    int[] pixels = new int[width * height];	    	
		    source.getPixels(pixels, 0, width, 0, 0, width, height);
	    	int[] resultPixels = new int[width * height];
	    
	    	// Validate that the number of colors is between 1 and 255
	    	numColors = ImageUtils.clamp(numColors, 1, 255);
	      	
	    	// Calculate how many colors shall fall into each resulting color
	    	double colorsPerStep = Math.floor(255 / numColors);
	    	
	    	// Loop through every pixel
		    for(int row = 0; row < height; row++) {
		      for(int col = 0; col < width; col++) {
	    		  int loc = row * width + col;
		    		
		    	// Extract the color values
		    	R = Color.red(pixels[loc]);
		    	G = Color.green(pixels[loc]);
		    	B = Color.blue(pixels[loc]);
		    	A = Color.alpha(pixels[loc]);
		    
		    	// Snap each channel down to the start of its color step
		    	R = Double.valueOf(Math.floor((R/(double)colorsPerStep))*colorsPerStep).intValue();
		    	G = Double.valueOf(Math.floor((G/(double)colorsPerStep))*colorsPerStep).intValue();
		    	B = Double.valueOf(Math.floor((B/(double)colorsPerStep))*colorsPerStep).intValue();
		    	
		    	R = ImageUtils.clampChannel(R);
		    	G = ImageUtils.clampChannel(G);
		    	B = ImageUtils.clampChannel(B);
		        		    	
		    	// Assemble back to integer
		        resultPixels[loc] = Color.argb(A, R, G, B);
		     }
		   }   		    	
	    	
	    	Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    	result.setPixels(resultPixels, 0, width, 0, 0, width, height);
	    	
		    return result;		    
	    }//filter

	/**
	 * Keeps each pixel's red, green and blue and gives every pixel the same alpha, taken from the
	 * argument after ImageUtils.mapRange and clampChannel, so the source's own alpha never reaches
	 * the result.
	 */
	public static Bitmap brightness(final Bitmap source, int brightness) {

		 brightness = (int) ImageUtils.mapRange(brightness, 0, 255, -100, 100);

	    	int width = source.getWidth();
	    	int height = source.getHeight();	    	
	    	int[] pixels = new int[width * height];	    	
		    source.getPixels(pixels, 0, width, 0, 0, width, height);

		    int[] resultPixels = new int[width * height];
	    	
	    	// Loop through every pixel
	    	for(int row = 0; row < height; row++) {
			      for(int col = 0; col < width; col++) {
     		// Get the current color
	    	int loc = row * width + col;
	    	
	    	int redColor = Color.red(pixels[loc]);
	    	int greenColor = Color.green(pixels[loc]);
	    	int blueColor = Color.blue(pixels[loc]);
		    Color.alpha(pixels[loc]);

	    	// Cap the values; the mapped value is written to the alpha channel
	    	int nR = ImageUtils.clampChannel(redColor);
	    	int nG = ImageUtils.clampChannel(greenColor);
	    	int nB = ImageUtils.clampChannel(blueColor);
		    int nAlpha = ImageUtils.clampChannel(brightness);
	    	
	    	// Assemble back to integer
	        resultPixels[loc] = Color.argb(nAlpha, nR, nG, nB);
             }//end inner for
		   }//end outer for

	    	Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        result.setPixels(resultPixels, 0, width, 0, 0, width, height);
	        return result;

	    }//end filter

	/**
	 * Convolves with a 3x3 kernel whose weights add up to 1, so flat areas keep their value while
	 * a pixel differing from its four direct neighbours is pushed further from them; alpha is
	 * convolved like the colors.
	 */
	public static Bitmap sharpen(Bitmap bmp) {
		// kernel
		float[][] filterMatrix = { { 0.0f, -1.0f, 0.0f }, { -1.0f, 5.0f, -1.0f },

		{ 0.0f, -1.0f, 0.0f } };

		Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int rowSize = width - 2;
		int colSize = height - 2;

		int pixels[] = new int[width * height];
		int resultPixel[] = new int[width * height];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		// the dimension of the convolution matrix
		int dim = filterMatrix.length;
		int dimCol = filterMatrix[0].length;
		// border pixels are left transparent
		for (int i = 1; i <=rowSize; i++) {
			for (int j = 1; j <=colSize ; j++) {

				int[][] image = new int[dim][dimCol];
				// image[x][y] holds the pixel x - 1 columns and y - 1 rows from the centre; the
				// kernel is symmetric, so this orientation gives the same sum as the transposed
				// one.
				for (int x = 0; x < dim; x++) {
					for (int y = 0; y < dimCol; y++) {
						// Get the current pixel value
						image[x][y]
								= pixels[(j + y - 1)*width + (i  + x - 1)];

					}
				}

				int a = 0 , r = 0, g = 0, b = 0;
				for (int c1 = 0; c1 < dim ; c1++) {
					for (int c2 = 0; c2 < dimCol; c2++) {
						// A red of 100 with four neighbours of 80 gives 5 * 100 - 4 * 80 = 180;
						// the float products are narrowed to int by the compound assignment, which
						// loses nothing because the weights are whole numbers.
						a += Color.alpha(image[c1][c2]) * filterMatrix[c1][c2];
						r += Color.red(image[c1][c2]) * filterMatrix[c1][c2];
						g += Color.green(image[c1][c2]) * filterMatrix[c1][c2];
						b += Color.blue(image[c1][c2]) * filterMatrix[c1][c2];
					}
				}

				a = (a < 0) ? 0 : ((a > 255) ? 255 : a);
				r = (r < 0) ? 0 : ((r > 255) ? 255 : r);
				g = (g < 0) ? 0 : ((g > 255) ? 255 : g);
				b = (b < 0) ? 0 : ((b > 255) ? 255 : b);

				// Store temporary
				resultPixel[j*width + i] = Color.argb(a, r, g, b);
			}

		}
		// Copy modified pixels
		result.setPixels(resultPixel, 0, width, 0, 0, width, height);
		return result;
}

	/**
	 * Builds two versions of the source, one with contrast and adjustment applied and one through
	 * a tone curve, then adds them channel by channel into opaque pixels.
	 */
	public static Bitmap additiveBlend(Bitmap source) {
		// The adjusted bitmap is copied as mutable ARGB_8888 because setPixels at the end writes
		// into it and needs a mutable bitmap.
		Bitmap adjusted = ImageUtils.applyAdjustment(ImageUtils.applyContrast(source, 60), -20).copy(Bitmap.Config.ARGB_8888, true);
		Bitmap toned = ImageUtils.applyToneCurve(source, -50);
		int[] adjustedPixels = ImageUtils.toPixelArray(adjusted);
		int[] tonedPixels = ImageUtils.toPixelArray(toned);
		int[] resultPixels = new int[adjustedPixels.length];
		int height = Math.min(adjusted.getHeight(), toned.getHeight());
		int width = Math.min(adjusted.getWidth(), toned.getWidth());
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int loc = row * width + col;
				int tonedRed = Color.red(tonedPixels[loc]);
				int tonedGreen = Color.green(tonedPixels[loc]);
				int tonedBlue = Color.blue(tonedPixels[loc]);
				Color.alpha(tonedPixels[loc]);
				int adjustedRed = Color.red(adjustedPixels[loc]);
				int adjustedGreen = Color.green(adjustedPixels[loc]);
				int adjustedBlue = Color.blue(adjustedPixels[loc]);
				Color.alpha(adjustedPixels[loc]);
				// Add both layers channel by channel into an opaque pixel
				resultPixels[loc] = Color.rgb(ImageUtils.clampChannel(tonedRed + adjustedRed),
						ImageUtils.clampChannel(tonedGreen + adjustedGreen),
						ImageUtils.clampChannel(tonedBlue + adjustedBlue));
			}
		}
		// The sums go back into the adjusted copy, which becomes the returned bitmap.
		adjusted.setPixels(resultPixels, 0, width, 0, 0, width, height);
		return adjusted;
	}

	/**
	 * Each preset step consumes the previous result, ending in a glow; moving a step changes the
	 * final colors.
	 */
	public static Bitmap vintage(Bitmap source) {
		Bitmap result = ImageUtils.applyBrightness(source, 10);
		result = ImageUtils.applyContrast(result, 10);
		result = ImageUtils.applyAutoLevels(result, 92.0F, 0.0084F);
		result = ImageUtils.applyColorOverlay(result, 0xFFEDDD9E, 0xFFEDDD9E, 26);
		result = ImageUtils.applyToneCurve(result, -26);
		result = ImageUtils.applyRgbOffset(result, 0, -22, 0);
		return ImageUtils.applyGlow(result, 102);
    }

	 public static Bitmap fade(Bitmap source) {
	        // The blue-channel offset is applied first and its result becomes the start of the
	        // chain.
	        source = ImageUtils.applyRgbOffset(source, 0, 0, 25);
	        Bitmap result = source;
	        result = ImageUtils.applyBrightness(result, 11);
		 result = ImageUtils.applyContrast(result, 10);
	        result = ImageUtils.applyRgbOffset(result, 0, 15, 6);
	        result = ImageUtils.applyGlow(result, 102);
	        return result;
	    }


	// Warm Glow
	public static Bitmap warmGlow(Bitmap bitmap) {

	     // Tone curve and auto levels run before the two color overlays, and brightness and
	     // contrast are applied to the overlaid image before a glow with amount 0.
	     bitmap = ImageUtils.applyToneCurve(bitmap, -50);
		 bitmap = ImageUtils.applyAutoLevels(bitmap, 92, 0.006F);
	     bitmap = ImageUtils.applyRgbOffset(bitmap, 20, 20, 30);
		bitmap = ImageUtils.applyColorOverlay(bitmap, 0xFF152B5D,
				0xFF152B5D, 26);
		bitmap = ImageUtils.applyColorOverlay(bitmap, 0xFF290A59, 0xFFFF7C00,
				26);
		bitmap = ImageUtils.applyBrightness(bitmap, 24);
		bitmap = ImageUtils.applyContrast(bitmap, 36);
		return ImageUtils.applyGlow(bitmap, 0);
	}

	// Soft Tone

	public static Bitmap softTone(Bitmap bitmap) {
		// One overlay with the same color as both arguments, then contrast and glow.
		bitmap = ImageUtils.applyColorOverlay(bitmap, 0xFFFF7200,
				0xFFFF7200, 77);
		bitmap = ImageUtils.applyContrast(bitmap, 30);
		return ImageUtils.applyGlow(bitmap, 153);
	}

	// Sepia Pop

	public static Bitmap sepiaPop(final Bitmap bitmap) {
		Bitmap result;
		// The two overlay colors differ here, unlike softTone, before the same contrast and glow
		// ending.
		result = ImageUtils.applyColorOverlay(bitmap, 0xFF0A00B2, 0xFFFF0000,
				77);
		result = ImageUtils.applyContrast(result, 25);
		return ImageUtils.applyGlow(result, 153);
	}


	// Vivid

	public static Bitmap vivid(Bitmap bitmap) {
		Bitmap result;
		// Overlay, brightness and contrast each feed the next step before the final glow.
		result = ImageUtils.applyColorOverlay(bitmap, 0xFFE10019, 0xFF00601B,
				77);
		result = ImageUtils.applyBrightness(result, 10);
		result = ImageUtils.applyContrast(result, 10);
		 return ImageUtils.applyGlow(result, 153);
	}


	// Dreamy

	public static Bitmap dreamy(Bitmap bitmap) {
    	Bitmap result = ImageUtils.applyColorOverlay(bitmap, 0xFF940C06,
				0xFF940C06, 63);
		result = ImageUtils.applyBrightness(result, 21);
		// Glow runs before contrast here, so the contrast step also stretches the glowed pixels.
		result = ImageUtils.applyGlow(result, 153);
		result = ImageUtils.applyContrast(result, 29);

        return  result;
    }

	/**
	 * Multiplies the picture by a flat color, shifts hue, saturation and brightness, applies a
	 * contrast lookup table, then levels, sepia and a final overlay.
	 */
	public static Bitmap vignette(Bitmap bitmap) {

		Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		overlay.eraseColor(0xFFFCF3D6);

		// Multiply the picture with the flat overlay color
		Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		// With MULTIPLY, each color channel of an opaque picture becomes roughly picture * overlay
		// / 255, so a channel of 200 under an overlay channel of 128 drops to about 100.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		paint.setShader(new BitmapShader(overlay, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		Canvas canvas = new Canvas();
		canvas.setBitmap(output);
		// The picture is drawn into the copy first so the rectangle has something to multiply
		// against.
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);

		// Hue/saturation/brightness shift, applied row by row
		int[] pixels = ImageUtils.toPixelArray(output);
		HsbAdjustFilter hsbAdjust = new HsbAdjustFilter();
		hsbAdjust.brightnessShift = -0.03F;
		hsbAdjust.saturationShift = 0.01F;
		hsbAdjust.width = output.getWidth();
		hsbAdjust.height = output.getHeight();
		int[] row = new int[hsbAdjust.width];
		int[] hsbPixels = new int[hsbAdjust.width * hsbAdjust.height];
		// Each row is copied into a buffer, filtered pixel by pixel with its x and y, and copied
		// into the output array at the same offset.
		for (int y = 0; y < hsbAdjust.height; y++) {
			int offset = hsbAdjust.width * y;
			for (int x = 0; x < hsbAdjust.width; x++) {
				row[x] = pixels[offset + x];
			}
			for (int x = 0; x < hsbAdjust.width; x++) {
				row[x] = hsbAdjust.filterPixel(x, y, row[x]);
			}
			for (int x = 0; x < hsbAdjust.width; x++) {
				hsbPixels[offset + x] = row[x];
			}
		}
		Bitmap adjusted = Bitmap.createBitmap(hsbPixels, 0, output.getWidth(), output.getWidth(), output.getHeight(),
				Bitmap.Config.ARGB_8888);

		// Contrast through lookup tables, applied row by row
		int[] adjustedPixels = ImageUtils.toPixelArray(adjusted);
		ContrastFilter contrastFilter = new ContrastFilter();
		contrastFilter.contrast = 1.2F;
		contrastFilter.brightness = 1.1F;
		contrastFilter.prepared = false;
		int width = adjusted.getWidth();
		int height = adjusted.getHeight();
		// prepared is cleared just above, so the table is always built here rather than inside
		// ContrastFilter.
		if (!contrastFilter.prepared) {
			contrastFilter.prepared = true;
			int[] table = new int[256];
			for (int i = 0; i < 256; i++) {
				// With contrast 1.2 and brightness 1.1, i = 128 gives ((1.2 * 0.502 - 0.5) * 1.1 +
				// 0.5) * 255, about 156; i = 0 gives -12 and i = 255 gives 323 before
				// clampChannel.
				table[i] = ImageUtils.clampChannel(
						(int) (((contrastFilter.contrast * (i / 255.0F) - 0.5F) * contrastFilter.brightness + 0.5F) * 255.0F));
			}
			// One array serves all three channels, so red, green and blue get the same curve;
			// filterPixel only reads it.
			contrastFilter.blueTable = table;
			contrastFilter.greenTable = table;
			contrastFilter.redTable = table;
		}
		contrastFilter.width = width;
		contrastFilter.height = height;
		int[] contrastRow = new int[contrastFilter.width];
		int[] contrastPixels = new int[contrastFilter.width * contrastFilter.height];
		for (int y = 0; y < contrastFilter.height; y++) {
			int offset = contrastFilter.width * y;
			for (int x = 0; x < contrastFilter.width; x++) {
				contrastRow[x] = adjustedPixels[offset + x];
			}
			for (int x = 0; x < contrastFilter.width; x++) {
				contrastRow[x] = contrastFilter.filterPixel(x, y, contrastRow[x]);
			}
			for (int x = 0; x < contrastFilter.width; x++) {
				contrastPixels[offset + x] = contrastRow[x];
			}
		}
		Bitmap contrasted = Bitmap.createBitmap(contrastPixels, 0, adjusted.getWidth(), adjusted.getWidth(),
				adjusted.getHeight(), Bitmap.Config.ARGB_8888);

		// Levels, sepia and the final overlay run on the contrasted bitmap, not on the multiplied
		// one.
		output = ImageUtils.applyAutoLevels(contrasted, 92.0F, 0.086F);
		output = ImageUtils.applySepiaFilter(output);
		return ImageUtils.applyColorOverlay(output, 0xFF888888, 0xFF000000, 100);
	}

	/**
	 * Replaces each channel with 255 minus itself while keeping alpha, so (255, 10, 200) becomes
	 * (0, 245, 55).
	 */
	public static Bitmap invert(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] resultPixels = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				// Get the current color
				int loc = row * width + col;
				int redColor = 255 - Color.red(pixels[loc]);
				int greenColor = 255 - Color.green(pixels[loc]);
				int blueColor = 255 - Color.blue(pixels[loc]);
				int alpha = Color.alpha(pixels[loc]);
				// Cap the values
				int nR = ImageUtils.clampChannel(redColor);
				int nG = ImageUtils.clampChannel(greenColor);
				int nB = ImageUtils.clampChannel(blueColor);
				// Assemble back to integer
				resultPixels[loc] = Color.argb(alpha, nR, nG, nB);
			}
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(resultPixels, 0, width, 0, 0, width, height);
    	return result;

	}

	/**
	 * Adds redShift to red and lowers green by 30 and blue by 50 for every pixel, keeping alpha; a
	 * green of 20 gives -10 before clampChannel.
	 */
	public static Bitmap redTint(Bitmap source) {
		double redShift = ImageUtils.clamp(50, 0, 100);
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] resultPixels = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int loc = row * width + col;
				int alpha = Color.alpha(pixels[loc]);
				int redColor = Color.red(pixels[loc]);
				// Raise red, lower green and blue
				resultPixels[loc] = Color.argb(alpha, ImageUtils.clampChannel((int) (redColor + redShift)),
						ImageUtils.clampChannel(Color.green(pixels[loc]) - 30),
						ImageUtils.clampChannel(Color.blue(pixels[loc]) - 50));
			}
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(resultPixels, 0, width, 0, 0, width, height);
		return result;
	}

	public static Bitmap crisp(final Bitmap img) {
        // Levels first, then per-channel offsets, then a color balance shift on the first channel
        // argument only.
        Bitmap leveled = ImageUtils.applyAutoLevels(img, 92.0F, 1.13F);
		Bitmap result = ImageUtils.applyRgbOffset(leveled, -6, 14, 7);
		return ImageUtils.applyColorBalance(result, 7.0F, 0.0F, 0.0F);
	}

	public static Bitmap cyanTone(Bitmap bitmap)
	{
		// Two overlays, the second mixing two different colors, then a glow.
		Bitmap mergedTones = ImageUtils.applyColorOverlay(bitmap,0xFF57ADA2,0xFF57ADA2,38);
		mergedTones = ImageUtils.applyColorOverlay(mergedTones,0xFF001D2F,0xFF57B581,26);

		return ImageUtils.applyGlow(mergedTones,153);
	}
}
