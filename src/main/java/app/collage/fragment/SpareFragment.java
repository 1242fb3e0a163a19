/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package app.collage.fragment;

public class SpareFragment {

    public SpareFragment() {
    }
}
