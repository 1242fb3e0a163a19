/*
 * Another empty class that holds no state and defines no behaviour.
 */
package app.collage.fragment;

public class PlaceholderCollageTwo
{
}
