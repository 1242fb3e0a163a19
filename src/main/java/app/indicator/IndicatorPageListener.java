/*
 * Moves a CircleIndicator's highlight when its ViewPager selects a page. The previous dot gets the
 * unselected background and the out animator. The new dot gets the selected background and the in
 * animator. The stored last position is then updated so the next selection knows which dot to
 * release. Scroll callbacks are ignored.
 */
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
		ViewPager viewPager = CircleIndicator.getViewPager(indicator);
		// With no adapter, or an adapter with no pages, there are no dots to update.
		if (viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count <= 0) {
			return;
		}
		// end() snaps a running animation to its final values on its current dot before the same
		// animator is retargeted and started on another view below.
		if (CircleIndicator.getAnimatorOut(indicator).isRunning()) {
			CircleIndicator.getAnimatorOut(indicator).end();
			CircleIndicator.getAnimatorOut(indicator).cancel();
		}
		if (CircleIndicator.getAnimatorIn(indicator).isRunning()) {
			CircleIndicator.getAnimatorIn(indicator).end();
			CircleIndicator.getAnimatorIn(indicator).cancel();
		}

		// A last position of -1 means no dot is selected. getChildAt returns null for an index out
		// of range, so a stale position is skipped rather than failing.
		if (CircleIndicator.getLastPosition(indicator) >= 0) {
			View currentIndicator = indicator.getChildAt(CircleIndicator.getLastPosition(indicator));
			if (currentIndicator != null) {
				currentIndicator.setBackgroundResource(CircleIndicator.getUnselectedDot(indicator));
				CircleIndicator.getAnimatorOut(indicator).setTarget(currentIndicator);
				CircleIndicator.getAnimatorOut(indicator).start();
			}
		}
		View selectedIndicator = indicator.getChildAt(position);
		if (selectedIndicator != null) {
			selectedIndicator.setBackgroundResource(CircleIndicator.getSelectedDot(indicator));
			CircleIndicator.getAnimatorIn(indicator).setTarget(selectedIndicator);
			CircleIndicator.getAnimatorIn(indicator).start();
		}
		// Stored even when no child exists at this position, so the next call tries to release
		// that index.
		CircleIndicator.setLastPosition(indicator, position);
	}

	@Override
	public void onPageScrollStateChanged(int position) {/*Don't care*/}

	@Override
	public void onPageScrolled(int posd, float p, int c) {/*Don't care*/}

}
