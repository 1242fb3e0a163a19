/*
 * Empty class in this package, declaring no fields or methods.
 */
package app.collage.fragment;

public class PlaceholderStub2 
{	
}
