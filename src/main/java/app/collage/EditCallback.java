/*
 * Callback contract for reporting color, index, progress, size and arbitrary value changes.
 */
package app.collage;

public interface EditCallback {
    void onColorChanged(int i);

    void onIndexSelected(int i);

    void onProgressChanged2(int i);

    void onSizeChanged(int i);

    void onValueSelected(Object obj);
}
