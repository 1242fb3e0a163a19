/*
 * Stand-in for the support library's RecyclerView, built on the platform GridView: a scrolling
 * grid of the item views that an Adapter's view holders make, with the offsets of the item
 * decorations around each item. Only the members this app calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {

    /** Makes the view holders and binds them to the items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** Holds an item view and the position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Item decoration: sets the offsets around an item. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /** The state handed to the item decorations. */
    public static class State {
    }

    public final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** The adapter position of an item view. */
    public int getChildAdapterPosition(View child) {
        return ((ViewHolder) ((View) child.getParent()).getTag()).position;
    }

    public void setAdapter(final Adapter adapter) {
        super.setAdapter(new BaseAdapter() {
            public int getCount() {
                return adapter.getItemCount();
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout frame = (FrameLayout) convertView;
                if (frame == null) {
                    ViewHolder created = adapter.onCreateViewHolder(RecyclerView.this, 0);
                    frame = new FrameLayout(getContext());
                    frame.addView(created.itemView);
                    frame.setTag(created);
                }
                ViewHolder holder = (ViewHolder) frame.getTag();
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                Rect offsets = new Rect();
                for (ItemDecoration decoration : decorations) {
                    Rect rect = new Rect();
                    decoration.getItemOffsets(rect, holder.itemView, RecyclerView.this, new State());
                    offsets.set(offsets.left + rect.left, offsets.top + rect.top, offsets.right + rect.right, offsets.bottom + rect.bottom);
                }
                frame.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
                return frame;
            }
        });
    }
}
