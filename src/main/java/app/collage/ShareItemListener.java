/*
 * Shares one gallery file, whose path is captured at bind time, by turning it into a FileProvider
 * content URI and offering an image/jpeg send chooser.
 */
package app.collage;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import java.io.File;

/**
 * Share an item from the gallery
 */
public class ShareItemListener implements View.OnClickListener{
    public final GalleryAdapter gallery;
    public final String path;
    public ShareItemListener(GalleryAdapter a, String p)
    {
        gallery = a;
        path = p;
    }

    @Override
    public void onClick(View v) {
        // getUriForFile throws IllegalArgumentException if the path lies outside what the provider
        // exposes.
        Uri imageuri = FileProvider.getUriForFile(gallery.context,"com.belvodor.myfileprovider",new File(path));
       // Logs the resulting URI at error level.
       Log.e("camerauri", "onClick: "+imageuri );
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageuri);
        gallery.context.startActivity(Intent.createChooser(sendIntent, "Share image using"));
    }
}
