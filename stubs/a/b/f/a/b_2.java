/*
 * Stand-in for the support library's activity helper (shortened name a.b.f.a.b_2).
 */
package a.b.f.a;

import android.app.Activity;

public class b_2 {

    /** Asks the user for the given permissions; the result reaches the activity's fragments. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
