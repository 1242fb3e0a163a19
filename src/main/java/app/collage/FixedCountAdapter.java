/*
 * Gives a pager a page count fixed at construction. Position 0 yields a new HomeFragment and every
 * other position a new StartFragment.
 */
package app.collage;

public class FixedCountAdapter extends android.support.v4.app.FragmentPagerAdapter
{
  public int count;
  
  public FixedCountAdapter(android.support.v4.app.FragmentManager adapter, int count)
  {
    super(adapter);
    // The count is reported unchanged, so a count above 2 repeats StartFragment pages.
    this.count = count;
  }
  
  @Override
  public int getCount()
  {
    return this.count;
  }

  @Override
  public android.support.v4.app.Fragment getItem(int position)
  {
    // The INSERT tab comes first, then DISPLAY.
    return position == 0 ? new HomeFragment() : new StartFragment();
  }
}
