// Stand-in for the shortened name a.b.f.b.a_2 of the support library's ContextCompat: a() is
// getColor, c() is getDrawable.
package a.b.f.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
