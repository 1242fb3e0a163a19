/*
 * Builds one static key string by joining four static parts from other classes, in the order
 * shown, when App is initialised.
 */
package app.collage;

import android.app.Application;

import com.belvodor.Icon_Class;

public class App extends Application {
    public static String cacheKey =
            Icon_Class.mediaTag
            + StickerItem.keyPart
            + LoadingDialog.tag
            + DefaultAsyncTask.keyPart;
}
