/*
 * Keeps a CircleIndicator's dots in step with its ViewPager's adapter. On each data change it
 * compares the adapter count with the indicator's child count. When they differ, it corrects the
 * stored last position and asks the indicator to rebuild its dots.
 */
package app.indicator;

import android.database.DataSetObserver;

import me.relex.circleindicator.CircleIndicator;

public class IndicatorDataObserver extends DataSetObserver {

    public final CircleIndicator indicator;

    public IndicatorDataObserver(CircleIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // With no pager attached there is no adapter to count, so the change is ignored.
        if (CircleIndicator.getViewPager(indicator) == null) {
            return;
        }
        int newCount = CircleIndicator.getViewPager(indicator).getAdapter().getCount();
        int currentCount = indicator.getChildCount();
        // An unchanged count means the children still match, so the dots are not made again.
        if (newCount == currentCount) {
            return;
        } else if (CircleIndicator.getLastPosition(indicator) < newCount) {
            CircleIndicator.setLastPosition(indicator, CircleIndicator.getViewPager(indicator).getCurrentItem());
        } else {
            CircleIndicator.setLastPosition(indicator, -1);
        }
        CircleIndicator.createIndicators(indicator);
    }

}
