/*
 * Dozens of public static aliases here pass their arguments unchanged to eight private workers, so
 * changing a worker changes every alias in its group. Image loading hands a Picasso request to a
 * view and returns a loader built from the fragment's activity. The colour helpers resolve a
 * colour resource through the fragment. A drop is handled in two calls: first the drawables are
 * exchanged and the drop view's tag is captured, then the tags are swapped using that captured
 * value. Save paths start from the external storage root and grow on a StringBuilder the caller
 * owns.
 */
package app.collage.helper;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Small static helpers shared by the collage layouts and the save code. The layouts call them
 * under many names; each name does one of the few jobs below.
 */
public class ImageSwapHelper {

    // ---- Loading: puts the request into its view and returns the loader for the next image ----

    private static Picasso into(RequestCreator request, ImageView view, Callback callback, Fragment fragment) {
        // Picasso loads asynchronously, so the callback hears of success or error after this
        // method has already returned.
        request.into(view, callback);
        // The loader is built from the fragment's activity, so the fragment must be attached when
        // this runs; callers use the returned loader to start the next request.
        return Picasso.with(fragment.getActivity());
    }

    /**
     * Java picks among the five methods named a by their parameter types, so only a
     * RequestCreator, ImageView, Callback and Fragment reach this one.
     */
    public static Picasso a(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso bindRequest(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso bindTo(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso displayAndNextLoader(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso displayThenGetLoader(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso intoAndGetLoader(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso intoAndNextLoader(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadAndContinue(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadImageInto(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadInto(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadIntoAndContinue(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadIntoAndGetLoader(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadIntoAndNext(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }
    public static Picasso loadIntoView(RequestCreator r, ImageView v, Callback c, Fragment f) { return into(r, v, c, f); }

    // ---- Colours: fills a cell's drawable with the colour; the ...Next forms return a fresh
    // drawable for the next cell ----

    private static void fill(Fragment fragment, int color, GradientDrawable drawable) {
        // The int is a colour resource id looked up through the fragment, so a raw ARGB value that
        // is not a resource id makes getColor throw Resources.NotFoundException. Setting the fill
        // on a drawable that several views share recolours all of them.
        drawable.setColor(fragment.getResources().getColor(color));
    }

    private static GradientDrawable fillAndNext(Fragment fragment, int color, GradientDrawable drawable) {
        fill(fragment, color, drawable);
        // The returned drawable is new and has no colour set, and the filled one is not returned,
        // so the caller must keep its own reference to the drawable it passed in.
        return new GradientDrawable();
    }

    /**
     * Every name in this block, including applyStroke, applyBorder and applyGradient, only sets
     * the solid fill colour through fill.
     */
    public static void a(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyBackground(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyBackgroundColor(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyBorder(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyBorderColor(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyColor(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyColorBackground(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyGradient(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyStroke(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void applyTint(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void colorFrame(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void colorShape(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void styleDrawable(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }
    public static void tint(Fragment f, int c, GradientDrawable d) { fill(f, c, d); }

    /**
     * These names allow chaining across cells: d2 = b(f, c, d1) colours d1 and returns d2, ready
     * to colour for the next cell.
     */
    public static GradientDrawable b(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyBorderAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyBorderColorAndCreate(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyColorAndCreate(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyColorAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyColorAndNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable applyStrokeAndCreate(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable colorAndCreateDrawable(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable colorAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable colorAndCreateShape(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable colorFrameAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createBackground(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createBorder(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createColor(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createColorBackground(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createGradient(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createNextBackground(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable createNextBorder(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable nextBorder(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable nextBorderDrawable(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable nextDrawable(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable styleAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }
    public static GradientDrawable tintAndCreateNext(Fragment f, int c, GradientDrawable d) { return fillAndNext(f, c, d); }

    /** Sets a label's text colour from a colour resource. */
    public static void a(Context context, int color, TextView label) {
        // This takes any Context rather than a Fragment, so it works outside fragments too; color
        // must still be a colour resource id.
        label.setTextColor(context.getResources().getColor(color));
    }

    // ---- Drag swap, first half: the dropped-on view shows the dragged picture, the dragged view
    // shows the target's; returns the target's previous tag (its Uri) ----

    private static Object exchange(ImageView target, ImageView source, Drawable sourceDrawable, View dropView) {
        // The target's current drawable is read before the drop view changes. If dropView is the
        // target, reading it later would give sourceDrawable, and both views would show the
        // dragged picture.
        source.setImageDrawable(target.getDrawable());
        ((ImageView) dropView).setImageDrawable(sourceDrawable);
        // Only drawables have moved at this point and no tag has changed, so this is still the
        // drop view's old tag, which the caller passes to retag as targetUri.
        return dropView.getTag();
    }

    /**
     * This is the drag-swap overload of a. dropView is cast to ImageView, so passing any other
     * kind of View throws ClassCastException.
     */
    public static Object a(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object exchangeDrawables(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object exchangeImage(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object exchangeImages(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    /**
     * Despite names such as pickUri or takeUri, each alias here swaps the two drawables before it
     * returns the tag.
     */
    public static Object pickSwapUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object pickUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object resolveDraggedUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object resolveSwapUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object resolveUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapDrawable(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapDrawables(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapDrawablesAndGetTag(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapImageContent(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapImages(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapInDrawable(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapIntoTarget(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object swapUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }
    public static Object takeUri(ImageView t, ImageView s, Drawable d, View v) { return exchange(t, s, d, v); }

    // ---- Drag swap, second half: the target takes the source's tag, the source the target's
    // previous one ----

    private static void retag(View source, View target, Uri targetUri) {
        // targetUri must be captured before this call, as exchange does, because this line
        // overwrites the target's tag. For example, with source tagged uA, target tagged uB and
        // targetUri uB, the target ends with uA and the source with uB.
        target.setTag(source.getTag());
        source.setTag(targetUri);
    }

    /**
     * The Uri parameter sets these overloads apart from the exchange group, where exchangeImages
     * and swapImages also appear, so the argument types decide which job runs. exchange returns
     * Object, so its result must be cast to Uri before it is passed here.
     */
    public static void a(View s, View t, Uri u) { retag(s, t, u); }
    public static void applySwap(View s, View t, Uri u) { retag(s, t, u); }
    public static void applySwappedTag(View s, View t, Uri u) { retag(s, t, u); }
    public static void applySwappedUri(View s, View t, Uri u) { retag(s, t, u); }
    public static void applyTag(View s, View t, Uri u) { retag(s, t, u); }
    public static void completeSwap(View s, View t, Uri u) { retag(s, t, u); }
    public static void exchangeImages(View s, View t, Uri u) { retag(s, t, u); }
    public static void finishExchange(View s, View t, Uri u) { retag(s, t, u); }
    public static void finishSwap(View s, View t, Uri u) { retag(s, t, u); }
    public static void setDroppedUri(View s, View t, Uri u) { retag(s, t, u); }
    public static void setSwappedTag(View s, View t, Uri u) { retag(s, t, u); }
    public static void setSwappedUri(View s, View t, Uri u) { retag(s, t, u); }
    public static void swap(View s, View t, Uri u) { retag(s, t, u); }
    public static void swapImage(View s, View t, Uri u) { retag(s, t, u); }
    public static void swapImages(View s, View t, Uri u) { retag(s, t, u); }
    public static void swapTag(View s, View t, Uri u) { retag(s, t, u); }
    public static void swapTags(View s, View t, Uri u) { retag(s, t, u); }

    // ---- Paths and strings for saving ----

    private static String root() {
        // The directory is read again on every call, so nothing is cached between saves.
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * All five names return the same string, with no trailing separator, so callers add their own.
     */
    public static String externalRoot() { return root(); }
    public static String getExternalPath() { return root(); }
    public static String getRootPath() { return root(); }
    public static String rootPath() { return root(); }
    public static String storageRoot() { return root(); }

    /** Appends the string resource and the tail to the builder, e.g. ".../DCIM/" + app name + "/". */
    private static String withResource(Context context, int resId, StringBuilder builder, String tail) {
        // The text is appended to the caller's builder, and the builder's whole content is
        // returned, not just the added part, so two calls on one builder stack up. For example,
        // builder "A/", resource "B" and tail "/" give "A/B/".
        return builder.append(context.getString(resId)).append(tail).toString();
    }

    /**
     * These aliases need a Context in which string resource r exists; otherwise getString throws
     * Resources.NotFoundException.
     */
    public static String appendResource(Context c, int r, StringBuilder b, String t) { return withResource(c, r, b, t); }
    public static String appendResourceString(Context c, int r, StringBuilder b, String t) { return withResource(c, r, b, t); }
    public static String appendString(Context c, int r, StringBuilder b, String t) { return withResource(c, r, b, t); }
    public static String appendStringResource(Context c, int r, StringBuilder b, String t) { return withResource(c, r, b, t); }
    public static String buildPath(Context c, int r, StringBuilder b, String t) { return withResource(c, r, b, t); }

    private static String join(StringBuilder builder, String first, String second) {
        // This accumulates in the same way as withResource: builder "P" with "a" and "b" returns
        // "Pab", and the builder keeps that content for any later append.
        return builder.append(first).append(second).toString();
    }

    /**
     * The aliases differ only in name; buildFileName adds no extension or separator of its own.
     */
    public static String appendAll(StringBuilder b, String s1, String s2) { return join(b, s1, s2); }
    public static String appendAndBuild(StringBuilder b, String s1, String s2) { return join(b, s1, s2); }
    public static String buildFileName(StringBuilder b, String s1, String s2) { return join(b, s1, s2); }
    public static String concat(StringBuilder b, String s1, String s2) { return join(b, s1, s2); }

    public static StringBuilder builderOf(String start) {
        // This gives callers a fresh builder for withResource and join to append to; a null start
        // throws NullPointerException.
        return new StringBuilder(start);
    }
}
