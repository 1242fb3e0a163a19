/*
 * Stand-in for the support library's FragmentManager: wraps the platform FragmentManager.
 */
package android.support.v4.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
