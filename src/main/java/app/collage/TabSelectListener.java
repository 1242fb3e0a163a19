package app.collage;

import android.support.design.widget.TabLayout;
import android.util.Log;

import com.belvodor.startActivity;

public class TabSelectListener
  implements TabLayout.b_2
{
  public final startActivity activity;

  public TabSelectListener(startActivity paramstartActivity)
  {
    this.activity = paramstartActivity;
  }
  
  @Override
  public void a(TabLayout.e_2 paramTab) {}
  
  @Override
  public void b(TabLayout.e_2 paramTab) {}
  
  /**
   * Only selection acts: the pager moves to the page given by the tab's d field. The other two
   * callbacks ignore their calls.
   */
  @Override
  public void c(TabLayout.e_2 tab)
  {
    startActivity.getViewPager(this.activity).setCurrentItem(tab.d);
    Log.e("ridz", "onTabSelected: " + tab.d);
  }
}
