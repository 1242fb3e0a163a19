/*
 * Adds equal gaps between grid items by splitting each gap between neighbouring columns, so every
 * cell in a row keeps the same width.
 */
package app.collage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
  public boolean includeEdge;
  public int spacing;
  public int spanCount;
  
  public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge)
  {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }
  
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    int position = parent.getChildAdapterPosition(view);
    int column = position % this.spanCount;
    if (this.includeEdge)
    {
      // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10, 20/20
      // and 10/30, so every inner gap and both edges measure 30.
      outRect.left = (this.spacing - column * this.spacing / this.spanCount);
      outRect.right = ((column + 1) * this.spacing / this.spanCount);
      // With edges included, only the first row gets a top gap, and every item gets a bottom gap.
      if (position < this.spanCount) {
        outRect.top = this.spacing;
      }
      outRect.bottom = this.spacing;
    }
    else
    {
      // Same example without edges: 0/20, 10/10 and 20/0, so inner gaps stay 30 and the outer
      // edges are 0.
      outRect.left = (column * this.spacing / this.spanCount);
      outRect.right = (this.spacing - (column + 1) * this.spacing / this.spanCount);
      if (position >= this.spanCount) {
        outRect.top = this.spacing;
      }
    }
  }
}
