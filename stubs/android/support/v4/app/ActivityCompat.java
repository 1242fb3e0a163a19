/*
 * Stand-in for the support library's ActivityCompat: only the members this app calls.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /** Asks the user for the given permissions; the result reaches the activity's fragments. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
