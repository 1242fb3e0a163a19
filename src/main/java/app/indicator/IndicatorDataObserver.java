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
        // Nothing to do until a pager is attached.
        if (CircleIndicator.a(indicator) == null) {
            return;
        }
        int newCount = CircleIndicator.a(indicator).getAdapter().getCount();
        int currentCount = indicator.getChildCount();
        // An unchanged count means the children still match, so g is not called.
        if (newCount == currentCount) {
            return;
        } else if (CircleIndicator.d(indicator) < newCount) {
            CircleIndicator.a(indicator, CircleIndicator.a(indicator).getCurrentItem());
        } else {
            CircleIndicator.a(indicator, -1);
        }
        CircleIndicator.g(indicator);
    }

}
