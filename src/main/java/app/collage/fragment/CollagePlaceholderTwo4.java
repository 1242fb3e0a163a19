/*
 * Defines a public class with an empty body, so it carries no state or behavior.
 */
package app.collage.fragment;

public class CollagePlaceholderTwo4 {}
