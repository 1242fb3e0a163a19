package app.collage.fragment;

/**
 * Has no members beyond the default constructor.
 */
public class EmptyCollageStub {
}
