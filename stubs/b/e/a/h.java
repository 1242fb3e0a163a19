/* Stand-in for the colour picker library's dimension resources (shortened name b.e.a.h). */
package b.e.a;

public final class h {
    public static final int default_slider_height = com.belvodor.R.dimen.default_slider_height;
}
