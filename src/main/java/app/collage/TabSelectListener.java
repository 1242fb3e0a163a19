package app.collage;

import android.support.design.widget.TabLayout;
import android.util.Log;

import com.belvodor.startActivity;

public class TabSelectListener
  implements TabLayout.OnTabSelectedListener
{
  public final startActivity activity;

  public TabSelectListener(startActivity paramstartActivity)
  {
    this.activity = paramstartActivity;
  }
  
  @Override
  public void onTabUnselected(TabLayout.Tab paramTab) {}
  
  @Override
  public void onTabReselected(TabLayout.Tab paramTab) {}
  
  /**
   * Only selection acts: the pager moves to the page given by the tab's position. The other two
   * callbacks ignore their calls.
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab)
  {
    startActivity.getViewPager(this.activity).setCurrentItem(tab.position);
    Log.e("ridz", "onTabSelected: " + tab.position);
  }
}
