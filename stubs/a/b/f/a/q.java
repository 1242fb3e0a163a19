/*
 * Stand-in for the support library's fragment manager (shortened name a.b.f.a.q): wraps the
 * platform FragmentManager.
 */
package a.b.f.a;

import android.app.FragmentManager;

public class q {
    public final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }
}
