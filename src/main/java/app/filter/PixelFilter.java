/*
 * Base for filters that transform one ARGB pixel at a given position.
 */
package app.filter;

public abstract class PixelFilter {
	
	public int width, height;

	public abstract int filterPixel(int x, int y, int pixel);
}
