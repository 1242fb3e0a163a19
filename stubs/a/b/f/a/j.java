/*
 * Stand-in for the support library's Fragment (shortened name a.b.f.a.j), built on the platform
 * Fragment; only the members this app calls.
 */
package a.b.f.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {

    /** Builds the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Receives the result of a permission request. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    /** The activity holding this fragment. */
    public final Activity d() {
        return getActivity();
    }

    /** The context of this fragment. */
    public final Activity j() {
        return getActivity();
    }

    public final Resources t() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public void a(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }
}
