/*
 * Declares an empty class with only a public no-argument constructor.
 */
package app.collage.fragment;

public class CollagePlaceholder3 {

    public CollagePlaceholder3() {

    }

}
