/*
 * Stand-in for the support library's default item animator (shortened name a.b.g.h.fa). That
 * animator moves items that notifyItem* calls add, remove or move; this app never makes such
 * calls (it reloads its grid instead), so the stand-in RecyclerView has nothing for it to animate.
 */
package a.b.g.h;

public class fa {
}
