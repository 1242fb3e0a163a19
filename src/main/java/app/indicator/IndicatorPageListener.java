package app.indicator;

import android.support.v4.view.ViewPager;
import android.view.View;

import me.relex.circleindicator.CircleIndicator;

public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

	public final CircleIndicator indicator;

	public IndicatorPageListener(CircleIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		ViewPager viewPager = CircleIndicator.a(indicator);
		// With no adapter or no pages there is nothing to highlight, so the children are left as
		// they are.
		if (viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count <= 0) {
			return;
		}
		// Anything still running from the previous change is ended and cancelled before it is
		// retargeted below.
		if (CircleIndicator.b(indicator).isRunning()) {
			CircleIndicator.b(indicator).end();
			CircleIndicator.b(indicator).cancel();
		}
		if (CircleIndicator.c(indicator).isRunning()) {
			CircleIndicator.c(indicator).end();
			CircleIndicator.c(indicator).cancel();
		}

		// A negative value, such as the -1 set by IndicatorDataObserver, means there is no earlier
		// child to restore.
		if (CircleIndicator.d(indicator) >= 0) {
			View currentIndicator = indicator.getChildAt(CircleIndicator.d(indicator));
			if (currentIndicator != null) {
				currentIndicator.setBackgroundResource(CircleIndicator.e(indicator));
				CircleIndicator.b(indicator).setTarget(currentIndicator);
				CircleIndicator.b(indicator).start();
			}
		}
		// getChildAt returns null for a position past the last child, so that case changes
		// nothing.
		View selectedIndicator = indicator.getChildAt(position);
		if (selectedIndicator != null) {
			selectedIndicator.setBackgroundResource(CircleIndicator.f(indicator));
			CircleIndicator.c(indicator).setTarget(selectedIndicator);
			CircleIndicator.c(indicator).start();
		}
		CircleIndicator.a(indicator, position);
	}

	@Override
	public void onPageScrollStateChanged(int position) {/*Don't care*/}

	@Override
	public void onPageScrolled(int posd, float p, int c) {/*Don't care*/}

}
