/*
 * Stand-in for the support library's Fragment, built on the platform Fragment, whose members
 * (onCreateView, onRequestPermissionsResult, getActivity, getContext, getResources, startActivity,
 * startActivityForResult) are the ones this app calls. Glide 3.7.0 also names it in its signatures
 * (it is optional there); present so Glide.with(...) compiles and loads.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
