/*
 * Stand-in for the support library's FragmentActivity, which Glide 3.7.0 names in its signatures
 * and instanceof checks (it is optional there); the app never uses it.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
