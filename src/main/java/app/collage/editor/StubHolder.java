/*
 * Empty class with only a no-argument constructor and no state.
 */
package app.collage.editor;

public class StubHolder {
    public StubHolder() {
    }
}
