/*
 * Stand-in for the support library's Fragment, which Glide 3.7.0 names in its signatures (it is
 * optional there); the app never uses it. Present so Glide.with(...) compiles and loads.
 */
package android.support.v4.app;

public class Fragment {
}
