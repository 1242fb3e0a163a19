/*
 * Shares the image now shown in a ViewPager. It reads the pager's index, looks up that path in
 * activity.imagePaths, and wraps the file in a content URI through FileProvider. It then opens a
 * send chooser and dismisses the dialog that held the button.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvodor.Mygallery_Activity;

import java.io.File;

/**
 * Listen for share button
 */
public class ShareDialogListener implements View.OnClickListener{
    public final Mygallery_Activity activity;
    public final ViewPager pager;
    public final Dialog dialog;
    public ShareDialogListener(Mygallery_Activity a, ViewPager p, Dialog d)
    {
        activity = a;
        pager = p;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The pager index must be a valid index into imagePaths, so the pages must follow that
        // list's order.
        int index = pager.getCurrentItem();
        // String concatenation turns the list element into a String; a null entry would become
        // "null".
        String currentImage = "" + activity.imagePaths.get(index);
        // The authority must match a provider declared by the app, and the file must lie under a
        // path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri imageuri = FileProvider.getUriForFile(activity.activity,"com.belvodor.myfileprovider",new File(currentImage));
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageuri);
        activity.startActivity(Intent.createChooser(sendIntent, "Share image using"));
        dialog.dismiss();
    }
}
