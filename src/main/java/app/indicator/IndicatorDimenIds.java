/*
 * Holds one integer dimension resource id, white_radius, for the indicator code.
 */
package app.indicator;

public final class IndicatorDimenIds {

	public static final int white_radius = 2131232416;

}
