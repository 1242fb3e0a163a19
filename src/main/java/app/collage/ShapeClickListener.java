/*
 * Does nothing further when HomeFragment.checkStoragePermission returns false, since that call has
 * already requested the permission. Otherwise it stores a decoded bitmap in the static
 * CollageResources.frameBitmap before starting shape_class, so the frame is already set when that
 * activity opens.
 */
package app.collage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import app.collage.listeners.CollageResources;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;

/**
 * Handles clicks for the shape button: opens shape_class activity with a frame bitmap.
 */
public class ShapeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ShapeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.checkStoragePermission()) return;
        CollageResources.frameBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.whitenone);
        fragment.startActivity(new Intent(fragment.getContext(), shape_class.class), null);
    }
}
