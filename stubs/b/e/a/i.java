/* Stand-in for the colour picker library's view ids (shortened name b.e.a.i). */
package b.e.a;

public final class i {
    public static final int image_preview = com.belvodor.R.id.image_preview;
}
