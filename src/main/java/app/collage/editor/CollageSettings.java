/*
 * Mutable holder of picker defaults. Most fields hold resource ids from R, not resolved values, so
 * whoever reads them must resolve them. maxCount starts at 9, selectedCount at 0, and singleMode
 * is off.
 */
package app.collage.editor;

import com.belvodor.R;

/**
 * Collection for setting attributes
 */
public class CollageSettings {
    public int cameraIcon = R.drawable.ic_camera;
    public int cameraHeight = R.dimen.ted_picker_camera_height;
    public boolean singleMode = false;
    public int defaultDirectory = R.string.default_directory;
    public int selectedImageHeight = R.dimen.ted_picker_selected_image_height;
    public int buttonBackground = R.drawable.btn_bg;
    public int selectionMode;
    public int closeIcon = R.drawable.ic_close;
    public int maxCount = 9;
    public int selectedCount = 0;
    public int toolbarTitle = R.string.toolbar_title;
}
