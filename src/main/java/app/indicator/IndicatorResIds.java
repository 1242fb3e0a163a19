/*
 * Holds one integer resource id, scale_with_alpha, used by the indicator code.
 */
package app.indicator;

public final class IndicatorResIds {

	public static final int scale_with_alpha = 2130837505;

}
