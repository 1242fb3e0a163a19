/*
 * Stand-in for the support library's DefaultItemAnimator. That animator moves items that
 * notifyItem* calls add, remove or move; this app never makes such calls (it reloads its grid
 * instead), so the stand-in RecyclerView has nothing for it to animate.
 */
package android.support.v7.widget;

public class DefaultItemAnimator {
}
