/*
 * Click handler that resets the tint of the owner's toolbar buttons, locks the sticker view,
 * captures it as a bitmap and passes that bitmap to the owner's applyPhotoBitmap. A null capture
 * unlocks the view and shows a toast. Any exception thrown along the way reaches the outer catch,
 * which also unlocks the view.
 */
package app.collage.listeners;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

import java.io.FileNotFoundException;

public class PhotoSaveListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public PhotoSaveListener(Photo_with_Text this_) {
        this.owner = this_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // PorterDuff MULTIPLY with white leaves each button's pixels unchanged, while the
            // black filter on savePathButton below turns that one button black.
            this.owner.cameraButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.shapeButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.filterButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.textureButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.stickerButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.textViewButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.white), PorterDuff.Mode.MULTIPLY);
            this.owner.savePathButton.setColorFilter(ContextCompat.getColor(this.owner, R.color.black), PorterDuff.Mode.MULTIPLY);
            // The sticker view is locked before the capture, and this method unlocks it again only
            // when the save fails.
            this.owner.stickerView.setLocked(true);
            // A null bitmap takes the else branch; inside the try, captureStickerBitmap is called
            // again to get the bitmap that is applied.
            if (Photo_with_Text.captureStickerBitmap(this.owner) != null) {
                try {
                    // Never runs; keeps the catch below legal for the compiler
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    Photo_with_Text.applyPhotoBitmap(this.owner, Photo_with_Text.captureStickerBitmap(this.owner));
                } catch (FileNotFoundException e) {
                    // A FileNotFoundException is only printed here, so the outer catch does not
                    // run and the sticker view stays locked.
                    e.printStackTrace();
                }
            } else {
                this.owner.stickerView.setLocked(false);
                Toast.makeText(this.owner, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            this.owner.stickerView.setLocked(false);
        }
    }
}
