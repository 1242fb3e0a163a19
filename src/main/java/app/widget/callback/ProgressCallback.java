package app.widget.callback;

/** Told of each colour the user moves to in the colour picker. */
public interface ProgressCallback {
    void onProgress(int color);
}
