/*
 * Shows the first screen with six image buttons, each given its own click listener that holds this
 * fragment, and runs the storage-permission flow that listeners such as ShapeClickListener call.
 * checkStoragePermission returns true at once when writing is allowed; otherwise it asks the
 * system with request code 1. A denial reported to onRequestPermissionsResult opens a full-screen
 * dialog whose two buttons either dismiss it or open the app's settings. openPicker hands the
 * collage settings to ImagePickerActivity through a static setter and starts it for a result.
 */
package app.collage;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.collage.editor.CollageSettings;
import app.collage.fragment.CollageFragment6x16;

import com.belvodor.R;
import com.belvodor.photocollage.ImagePickerActivity;

public class HomeFragment extends android.support.v4.app.Fragment{

    public ImageView loveCollage,loveFreeCollage,loveInsta,loveText,loveCascading,loveShape;

    /**
     * The settings travel through a static field, not the intent. Only the URIs already held in
     * CollageFragment6x16.imageUris go in as the "image_uris" extra, and only when that list is
     * non-null. Request code 2 identifies the returned result.
     */
    public final void openPicker(CollageSettings settings) {
        ImagePickerActivity.setCollageSettings(settings);
        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
        if (CollageFragment6x16.imageUris != null) {
            intent.putParcelableArrayListExtra("image_uris", CollageFragment6x16.imageUris);
        }
        startActivityForResult(intent, 2, (Bundle) null);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission denied: offer to open the app settings
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Reached only when at least one result came back and the first one was denied. An
            // empty array, as on a cancelled request, shows nothing, and requestCode is not
            // checked.
            final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.xmlabc24);
            // A transparent window background lets only the layout's own content show over the
            // fullscreen theme.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Touching outside does not close the dialog, so the user has to pick one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);

            // Both listeners dismiss the dialog themselves; the settings listener also opens the
            // settings screen.
            Button permission_button = (Button) dialog.findViewById(R.id.Permission_for_letspalys);
            Button permission_cancel = (Button) dialog.findViewById(R.id.Permission_btn_donse);
            permission_cancel.setOnClickListener(new DismissClickListener(this, dialog));
            permission_button.setOnClickListener(new PermissionSettingsListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Static form of openPicker for callers that hold only the fragment; it does exactly what the
     * instance method does.
     */
    public static void openPicker(HomeFragment homeFragment, CollageSettings settings) {
        homeFragment.openPicker(settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        View view2 = inflater.inflate(R.layout.firstscreen, container, false);
        loveCollage = (ImageView) view2.findViewById(R.id.love_collage);
        loveText = (ImageView) view2.findViewById(R.id.love_text);
        loveCascading = (ImageView) view2.findViewById(R.id.love_cascading);
        loveFreeCollage = (ImageView) view2.findViewById(R.id.love_free_collage);
        loveInsta = (ImageView) view2.findViewById(R.id.love_insta);
        loveShape = (ImageView) view2.findViewById(R.id.love_shape);
        // Each listener receives this fragment so it can run the permission check and start
        // activities from it.
        loveCollage.setOnClickListener(new ProceedClickListener(this));
        loveText.setOnClickListener(new OpenPhotoTextListener(this));
        loveCascading.setOnClickListener(new OpenEffectListener(this));
        loveFreeCollage.setOnClickListener(new OpenMainListener(this));
        loveInsta.setOnClickListener(new OpenBaseListener(this));
        loveShape.setOnClickListener(new ShapeClickListener(this));
        return view2;
    }

    /**
     * Returns whether storage may be written; on API 23+ requests the permission when it is missing.
     */
    @SuppressLint({"NewApi"})
    public boolean checkStoragePermission() {
        // Below API 23 permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23 || getContext().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The outcome arrives later through onRequestPermissionsResult, not through this method's
        // return value.
        ActivityCompat.requestPermissions(getActivity(), new String[]{permission.WRITE_EXTERNAL_STORAGE}, 1);
        // Returning false right away makes a caller such as ShapeClickListener stop, so the user
        // must tap again after granting.
        return false;
    }
}
