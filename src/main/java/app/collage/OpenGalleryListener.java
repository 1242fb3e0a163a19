/*
 * Click handler that opens Mygallery_Activity from the fragment, but only when the fragment's
 * storage permission check returns true; otherwise this handler starts nothing.
 */
package app.collage;

import android.content.Intent;
import android.view.View;

import com.belvodor.Mygallery_Activity;

public class OpenGalleryListener implements android.view.View.OnClickListener {
    public final StartFragment editor;

    public OpenGalleryListener(StartFragment editor){
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if(editor.checkStoragePermission()) {
            editor.startActivity(new Intent(editor.getContext(), Mygallery_Activity.class), null);
        }
    }
}
