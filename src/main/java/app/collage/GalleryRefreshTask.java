/*
 * Refills the activity's imagePaths in place from getSdcardImages and then rebuilds the grid, so
 * anything sharing that list sees the new contents.
 */
package app.collage;

import com.belvodor.Mygallery_Activity;

public class GalleryRefreshTask implements Runnable{
    public final Mygallery_Activity activity;
    public GalleryRefreshTask(Mygallery_Activity a)
    {
        activity = a;
    }
    @Override
    public void run() {
        activity.imagePaths.clear();
        activity.imagePaths.addAll(activity.getSdcardImages());
        activity.setupGrid();
    }
}
