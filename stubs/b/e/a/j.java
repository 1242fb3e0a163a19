/* Stand-in for the colour picker library's layouts (shortened name b.e.a.j). */
package b.e.a;

public final class j {
    public static final int picker_edit = com.belvodor.R.layout.picker_edit;
    public static final int color_preview = com.belvodor.R.layout.color_preview;
    public static final int color_selector = com.belvodor.R.layout.color_selector;
}
