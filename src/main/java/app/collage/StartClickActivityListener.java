/*
 * When the storage permission check passes, this handler decodes a drawable into the shared
 * CollageResources.frameBitmap and then starts Activity_Click.
 */
package app.collage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;

import app.collage.listeners.CollageResources;

public class StartClickActivityListener implements android.view.View.OnClickListener {
    public final StartFragment editor;

    public StartClickActivityListener(StartFragment editor){
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if(editor.checkStoragePermission()) {
            // The static field is written before startActivity, so it already holds the new bitmap
            // when Activity_Click is created.
            CollageResources.frameBitmap = BitmapFactory.decodeResource(editor.getResources(), R.drawable.photoblur);
            editor.startActivity(new Intent(editor.getContext(), Activity_Click.class), null);
        }
    }
}
