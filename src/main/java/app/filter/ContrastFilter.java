package app.filter;

/**
 * Pixel filter that remaps each color channel through a lookup table
 * built from a contrast and a brightness factor.
 */
public class ContrastFilter extends PixelFilter {
public float contrast;
public int[] blueTable;
public int[] greenTable;
public int[] redTable;
public boolean prepared;
/**
	 * Constructs the filter with neutral factors of 1.
	 */
    public ContrastFilter() {
        super();
        this.prepared = false;
        this.contrast = 1.0f;
        this.brightness = 1.0f;
    }
    public float brightness;
    /**
     * redTable, greenTable and blueTable must each hold 256 entries before the first call. Alpha
     * is copied unchanged, and x and y are ignored.
     */
    @Override
    public int filterPixel(int x, int y, int argb) {
        argb = (argb & 0xff000000)
              | (redTable[(argb >> 16) & 0xff] << 16)
              | (greenTable[(argb >> 8) & 0xff] << 8)
              | (blueTable[(argb) & 0xff]);
        return argb;
    }
    @Override
    public String toString() {
        return "Colors/Contrast...";
    }
}
