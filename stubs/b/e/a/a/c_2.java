/*
 * Stand-in for the colour picker library's dialog builder (shortened name b.e.a.a.c_2): an alert
 * dialog around a container b_4 holding the picker view c; the app adds the sliders (d lightness,
 * e alpha), edit box f and preview row g that the flags h_3, i, j, k ask for. n holds the
 * starting colours, l the number of preview swatches. Only the members this app calls.
 */
package b.e.a.a;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class c_2 {
    public final a.b.g.a.l.a a;
    public final LinearLayout b_4;
    public final b.e.a.e_2 c;
    public b.e.a.c.c_2 d;
    public b.e.a.c.b_2 e;
    public EditText f;
    public LinearLayout g;
    public boolean h_3 = true;
    public boolean i = true;
    public boolean j = false;
    public boolean k = false;
    public int l = 1;
    public Integer[] n = {null, null, null, null, null};

    public c_2(Context context) {
        a = new a.b.g.a.l.a(context);
        b_4 = new LinearLayout(context);
        b_4.setOrientation(LinearLayout.VERTICAL);
        c = new b.e.a.e_2(context);
        b_4.addView(c, new LinearLayout.LayoutParams(-1, -2));
        a.a_5.view = b_4;
    }

    /** The size in pixels of a dimension resource. */
    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** The index of the last starting colour that is set (0 when none is). */
    public Integer b(Integer[] colors) {
        int index = 0;
        for (int n = 0; n < colors.length && colors[n] != null; n++) {
            index = n;
        }
        return index;
    }

    /** The starting colour: the last one set, white when none is. */
    public int a(Integer[] colors) {
        Integer color = colors[b(colors)];
        return color != null ? color : 0xFFFFFFFF;
    }
}
