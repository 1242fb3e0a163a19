/*
 * Stand-in for the support library's compat activity (shortened name a.b.g.a.n), built on the
 * platform Activity; only the members this app calls.
 */
package a.b.g.a;

import android.app.Activity;
import android.app.Fragment;

public class n extends Activity {

    /** The fragment manager of this activity. */
    public a.b.f.a.q d() {
        return new a.b.f.a.q(getFragmentManager());
    }

    /** Hands a permission result to the fragments the user sees (a pager hides the others). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof a.b.f.a.j && fragment.getUserVisibleHint()) {
                ((a.b.f.a.j) fragment).a(requestCode, permissions, grantResults);
            }
        }
    }

    /** Uses the toolbar as this activity's action bar. */
    public void a(android.support.v7.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
