/*
 * Running an instance of this class itself fails in the background with AbstractMethodError.
 * keyPart supplies one piece of App.cacheKey.
 */
package app.collage;

import android.os.AsyncTask;

public class DefaultAsyncTask extends AsyncTask<Void, Void, Void> {
    public static String keyPart = "u";

    @Override
    protected  Void doInBackground (Void[] voids) {
        throw new AbstractMethodError();
    }
}
