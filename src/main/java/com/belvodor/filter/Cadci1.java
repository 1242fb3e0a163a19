/*
 * Builds a horizontally scrolling strip of square filter-preset buttons and reports which one is
 * chosen. populate clears the strip and adds one inflated cell per entry of
 * PhotoApp.filterPresets. It fills each button from the loader's weak-reference cache or asks the
 * loader to produce the image, then reports index 0 as selected. Each button's id is its index, so
 * ThumbnailClickListener turns a tap into selectedIndex and forwards it to OnItemLockedListener.
 * setOnItemLockedListener must be called before populate or any tap, because both call the
 * listener without a null check.
 */
package com.belvodor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.collage.PhotoApp;
import app.collage.effects.EffectCatalog;
import app.filter.FilterImageLoader;

import com.belvodor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Cadci1 extends HorizontalScrollView {

    public OnItemLockedListener itemLockedListener;
    public int selectedIndex = 0;

    /**
     * Reads the selection from the tapped button's id, which populate sets to the button's
     * position in the strip.
     */
    class ThumbnailClickListener implements OnClickListener {
        public ThumbnailClickListener() {
        }

        @Override
        public void onClick(View v) {
            PhotoApp.runGarbageCollection();
            selectedIndex = v.getId();
            itemLockedListener.onItemLocked(selectedIndex);
        }
    }

    public interface OnItemLockedListener {

        void onItemLocked(int id);
    }

    /**
     * effects must have at least PhotoApp.filterPresets.length entries, since the loop indexes it
     * with the same counter.
     */
    public void populate(final Context context,
                         final FilterImageLoader loadFilteredImages, final Bitmap tempBitmap,
                         final Bitmap loadingBitmap, final ArrayList<String> thumbnailList,
                         final Point thumbnailDim, EffectCatalog.EffectType[] effects) {

        selectedIndex = 0;
        // Clearing first lets repeated calls replace the strip instead of stacking a second child,
        // which a HorizontalScrollView does not allow.
        removeAllViews();

        LinearLayout rootContainer = new LinearLayout(getContext());
        rootContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        rootContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(rootContainer);

        // Cells are square with a side of one sixth of thumbnailDim.x, so a value of 720 gives 120
        // px cells.
        final int widthOfContainer = (thumbnailDim.x / 6);
        for (int index = 0; index <= PhotoApp.filterPresets.length - 1; index++) {
            RelativeLayout thumbnailView = (RelativeLayout) View.inflate(getContext(),
                    R.layout.xmlabc17, null);
            thumbnailView.setLayoutParams(new ViewGroup.LayoutParams(widthOfContainer,
                    widthOfContainer));

            ImageButton thumbnail = (ImageButton) thumbnailView
                    .findViewById(R.id.Categroy_imgviews);

            ProgressBar progress = (ProgressBar) thumbnailView.findViewById(R.id.prosbae);
            thumbnail.setId(index);
            thumbnail.setOnClickListener(new ThumbnailClickListener());


            thumbnail.setImageBitmap(tempBitmap);
            thumbnail.setTag(effects[index]);

            EffectCatalog.EffectType effectType = effects[index];
            WeakReference<Bitmap> ref = loadFilteredImages.bitmapCache
                    .get(effectType);
            // The weak reference may already be cleared, so a cached entry can still yield null.
            Bitmap bitmap = ref != null ? ref.get() : null;
            // extractThumbnail returns null for a null source, which sends uncached or collected
            // bitmaps into the loading branch.
            Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
            if (thumb == null) {
                if (progress != null) {
                    // Hide the spinner when the cache already holds an entry for this effect
                    if (ref != null && loadFilteredImages.bitmapCache.containsKey(effectType)) {
                        progress.setVisibility(View.GONE);
                    } else {
                        progress.setVisibility(View.VISIBLE);
                    }
                }
                // The button keeps tempBitmap as a placeholder while the loader is given the
                // effect together with this button and its spinner.
                loadFilteredImages.loadFiltered(effectType, "", context, thumbnail,
                        progress);
            } else {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                thumbnail.setImageBitmap(thumb);
            }
            rootContainer.addView(thumbnailView);
        }
        selectedIndex = 0;
        // Reporting index 0 after each rebuild keeps the listener in step with the reset
        // selection.
        itemLockedListener.onItemLocked(selectedIndex);
    }

    public Cadci1(Context context) {
        super(context);
        System.currentTimeMillis();
    }

    public Cadci1(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.currentTimeMillis();
    }

    public Cadci1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        System.currentTimeMillis();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemLockedListener(OnItemLockedListener l) {
        this.itemLockedListener = l;
    }
}
