/*
 * Shows the start screen's three image buttons and handles the storage permission needed by them.
 * onCreateView inflates the layout and gives each image its own click listener built with this
 * fragment. checkStoragePermission returns true when write access to external storage is held;
 * otherwise it asks for that access with request code 1 and returns false. When a result reaches
 * onRequestPermissionsResult and the first entry is a denial, a full-screen dialog appears with
 * one button that dismisses it and one handled by PermissionSettingsUaListener. showRateDialog
 * builds a confirm dialog with cancel and rate buttons.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.belvodor.R;

public class StartFragment extends Fragment {
    /**
     * Set in onCreateView from the inflated layout, so these fields are null before the view is
     * created.
     */
    public ImageView lovePhotoView, loveCreationView, loveRateView;
    /**
     * Ignores requestCode and permissions and looks only at the first grant result.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a first result other than PERMISSION_GRANTED shows the dialog; an empty
        // grantResults array does nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Dialog onelinecustom = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // The window feature must be requested before setContentView.
            onelinecustom.requestWindowFeature(Window.FEATURE_NO_TITLE);
            onelinecustom.setContentView(R.layout.xmlabc24);
            // A ColorDrawable of 0 is fully transparent, so the window adds no visible background
            // of its own around the content layout.
            onelinecustom.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // A touch outside the dialog does not close it; the back key still can, because
            // setCancelable is left unchanged.
            onelinecustom.setCanceledOnTouchOutside(false);
            Button btn = onelinecustom.findViewById(R.id.Permission_for_letspalys);
            ((Button) onelinecustom.findViewById(R.id.Permission_btn_donse)).setOnClickListener(new DismissOnlyListener(this, onelinecustom));
            btn.setOnClickListener(new PermissionSettingsUaListener(this, onelinecustom));
            onelinecustom.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.secondscreen, container, false);
        // If one of these ids were absent from the secondscreen layout, findViewById would return
        // null and the setOnClickListener calls below would throw a NullPointerException.
        loveRateView = view.findViewById(R.id.love_rate);
        loveCreationView = view.findViewById(R.id.love_creation);
        lovePhotoView = view.findViewById(R.id.love_photo);
        lovePhotoView.setOnClickListener(new StartClickActivityListener(this));
        loveCreationView.setOnClickListener(new OpenGalleryListener(this));
        loveRateView.setOnClickListener(new ToggleActionListener(this));

        return view;
    }

    /**
     * Builds and shows a new dialog on each call; canslealert gets DismissCancelListener and
     * okayalert gets RateAppDialogListener, and both listeners are given the dialog.
     */
    public void showRateDialog(){
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.loadxasdo1);
        dialog.setTitle("Rate Apps!");
        Button btnno = dialog.findViewById(R.id.canslealert);
        Button btnno2 = dialog.findViewById(R.id.okayalert);
        TextView dialogmessage = dialog.findViewById(R.id.detailinfoalert);
        dialogmessage.setText("Are you sure want to go on Play Store ?");
        btnno.setOnClickListener(new DismissCancelListener(this, dialog));
        btnno2.setOnClickListener(new RateAppDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * NewApi is suppressed because Context.checkSelfPermission needs API 23, and the SDK check
     * below runs before that call; callers act only on true, so after granting access the user
     * must click again.
     */
    @SuppressLint({"NewApi"})
    public boolean checkStoragePermission() {
        // Below API 23 the permission is granted at install, so no check is made.
        if (Build.VERSION.SDK_INT < 23 || getContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is made through the host activity with code 1; the request returns at once,
        // so false is returned before the user has answered.
        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        return false;
    }
}
