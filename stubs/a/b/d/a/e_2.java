/*
 * Stand-in for the support library's resources helper (shortened name a.b.d.a.e_2, i.e.
 * ResourcesCompat): only the members this app calls.
 */
package a.b.d.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class e_2 {

    /** The drawable of that id in the given theme. */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
