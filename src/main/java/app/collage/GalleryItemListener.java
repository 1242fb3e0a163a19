/*
 * Holds the Mygallery_Activity that GalleryAdapter reaches when a row is tapped, by casting to
 * this type and calling showFullScreen.
 */
package app.collage;

import com.belvodor.Mygallery_Activity;

public class GalleryItemListener implements GalleryAdapter.OnItemClickListener{
    public final Mygallery_Activity activity;
    public GalleryItemListener(Mygallery_Activity a)
    {
        activity=a;
    }

}
