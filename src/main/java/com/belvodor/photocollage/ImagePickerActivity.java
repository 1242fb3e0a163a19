package com.belvodor.photocollage;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.editor.CollageSettings;
import app.collage.editor.GalleryPickerFragment;

import com.belvodor.R;

import java.util.ArrayList;

/**
 * Lets the user pick photos from the device's images (GalleryPickerFragment), then opens
 * CollageEditingActivity with them. The picked list is static: the layout fragments read it under
 * the names below, which all hold the same list object.
 */
public class ImagePickerActivity extends AppCompatActivity implements View.OnClickListener {

    public static final ArrayList<Uri> s = new ArrayList<>();
    public static final ArrayList<Uri> selectedImageUris = s, selectedUris = s, selectedImages = s,
            imageUris = s, photoPaths = s, pickedUris = s, pickedImages = s;
    /** The number of photos picked, read by CollageEditingActivity to choose its layouts. */
    public static int imageCount;
    public static CollageSettings collageSettings = new CollageSettings();

    public TextView countText;

    public static void setCollageSettings(CollageSettings settings) {
        collageSettings = settings;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.picker_activity_image);
        ((TextView) findViewById(R.id.picker_title)).setText(collageSettings.toolbarTitle);
        countText = (TextView) findViewById(R.id.picker_count);
        findViewById(R.id.picker_done).setOnClickListener(this);
        // Photos picked before stay picked, and on a restart those picked since; the extra may be
        // this very list, so copy it first.
        ArrayList<Uri> earlier = bundle == null ? getIntent().<Uri>getParcelableArrayListExtra("image_uris") : s;
        earlier = earlier == null ? new ArrayList<Uri>() : new ArrayList<>(earlier);
        s.clear();
        for (Uri uri : earlier) {
            if (s.size() < collageSettings.maxCount) {
                s.add(uri);
            }
        }
        showCount();
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(R.id.picker_container, new GalleryPickerFragment()).commit();
        }
    }

    public boolean isSelected(Uri uri) {
        return s.contains(uri);
    }

    public void addImage(Uri uri) {
        if (s.size() >= collageSettings.maxCount) {
            Toast.makeText(this, getString(R.string.picker_max, collageSettings.maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        s.add(uri);
        showCount();
    }

    public void removeImage(Uri uri) {
        s.remove(uri);
        showCount();
    }

    public void showCount() {
        countText.setText(s.size() + " / " + collageSettings.maxCount);
    }

    /** Done: the editor lays out the picked photos; the picker stays behind it to change them. */
    @Override
    public void onClick(View view) {
        imageCount = s.size();
        startActivity(new Intent(this, CollageEditingActivity.class));
    }
}
