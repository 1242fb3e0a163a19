/*
 * Stand-in for the support library's AppCompatActivity, built on the platform Activity (not on
 * FragmentActivity, whose instanceof checks would send Glide 3.7 down its support-library path);
 * only the members this app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.app.Fragment;

public class AppCompatActivity extends Activity {

    /** The fragment manager of this activity. */
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        return new android.support.v4.app.FragmentManager(getFragmentManager());
    }

    /** Hands a permission result to the fragments the user sees (a pager hides the others). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.Fragment && fragment.getUserVisibleHint()) {
                ((android.support.v4.app.Fragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /** Uses the toolbar as this activity's action bar. */
    public void setSupportActionBar(android.support.v7.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
