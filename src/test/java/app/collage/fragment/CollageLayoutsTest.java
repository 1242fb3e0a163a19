/*
 * Walks the collage editor through every entry of its layout list for one to nine picked photos,
 * under Robolectric with native graphics. Each round places nine single-coloured photos in the
 * image store through AppDriver, selects exactly the first n in the picker and opens the editor.
 * For each layout it checks the fragment in the frame, each photo's tag and colour, a
 * drag-and-drop swap, a tap into the photo editor with a simulated edit result, and that every
 * slider and background list changes the drawn collage. ShadowDrag records the drag's local state
 * so a drop event can be built by hand, and shown waits on the main looper for Picasso before
 * reading a colour.
 */
package app.collage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belvodor.AppDriver;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 2: every layout of the editor's list, for 1 to 9 photos, shows, swaps and edits them, and
 * its sliders, background textures and gradients change it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CollageLayoutsTest.ShadowDrag.class)
public class CollageLayoutsTest {
    /**
     * One colour per photo p0 to p8, so the colour read back from a view tells which photo it
     * shows; GRAY is also the edited photos' colour.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.BLACK, Color.GRAY};
    /** The inner-space, outer-space, rotation and corner sliders; the texture and gradient lists. */
    static final String[] CONTROLS = {"seekbarIner", "seekbarouter", "seekbarRotation", "seekbarCornor",
            "iv_bgcustom hlv_Bg", "iv_bgGradient hlv_BgGradiebt"};

    /** The host starts no drag: this keeps the drag's local state for the drop. */
    @Implements(View.class)
    public static class ShadowDrag extends ShadowView {
        /**
         * Static, so the drop built in the test can read what the last long press passed to
         * startDragAndDrop.
         */
        static Object localState;

        @Implementation
        protected boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadow, Object state, int flags) {
            // Returning true reports the drag as started to the calling view.
            localState = state;
            return true;
        }
    }

    @Test
    public void everyLayoutShowsSwapsAndEditsThePhotos() throws Exception {
        // Kept across rounds; the file names repeat, so each round puts the same colour under the
        // same Uri again.
        Map<Uri, Integer> colorOf = new HashMap<>();
        for (int n = 1; n <= 9; n++) {
            AppDriver app = new AppDriver();
            for (int i = 0; i < 9; i++) {
                app.media(AppDriver.photo("p" + i, 16, 16, COLORS[i], COLORS[i]));
                // media adds each path at index 0, so get(0) is the photo just placed.
                colorOf.put(Uri.parse(app.media.get(0)), COLORS[i]);
            }
            // the last round's edited photos are in no store to unpick
            ImagePickerActivity.s.clear();
            app.start();
            app.tap("love_collage");
            // pick the first n photos (the picker may start with earlier picks)
            AdapterView<?> grid = app.view("gallery_grid");
            for (int i = 0; i < grid.getCount(); i++) {
                // Taps a position only when its selected state differs from the wanted one (i <
                // n); for n = 3, a position 4 left selected by the last round gives true != false
                // and is tapped to unpick it.
                if (ImagePickerActivity.s.contains(grid.getItemAtPosition(i)) != i < n) {
                    app.tap("gallery_grid:" + i);
                }
            }
            app.tap("picker_done");
            CollageEditingActivity editor = (CollageEditingActivity) app.top();
            // The picker's own order is kept, and image j of every layout is expected to show
            // picked.get(j).
            List<Uri> picked = new ArrayList<>(ImagePickerActivity.s);
            assertEquals(n, picked.size());
            int frame = editor.getResources().getIdentifier("iv_frm", "id", editor.getPackageName());
            AdapterView<?> list = app.view("hlv_Collage_1");
            int count = list.getAdapter().getCount();
            assertTrue(count > 0);
            for (int k = 0; k < count; k++) {
                // Entry 0 is not tapped; the lookup by tag below asserts it is already shown.
                if (k > 0) {
                    app.tap("hlv_Collage_1:" + k);
                }
                // For n = 3 and k = 0 this is "Collage_3_1".
                String tag = "Collage_" + n + "_" + (k + 1);
                Fragment fragment = editor.getFragmentManager().findFragmentByTag(tag);
                assertNotNull(tag, fragment);
                // the layout tapped before leaves the frame
                int inFrame = 0;
                for (Fragment each : editor.getFragmentManager().getFragments()) {
                    // Counts fragments whose container is the frame; exactly one means the new
                    // layout replaced the earlier one rather than being added beside it.
                    if (each.getId() == frame) {
                        inFrame++;
                    }
                }
                assertEquals(tag + " alone in its frame", 1, inFrame);
                ImageView[] images = new ImageView[n];
                for (int j = 0; j < n; j++) {
                    // Image views are looked up as iv_Image1 to iv_Imagen, hence j + 1.
                    images[j] = fragment.getView().findViewById(id(editor, j + 1));
                }
                for (int j = 0; j < n; j++) {
                    assertEquals(tag + " image " + (j + 1), picked.get(j), images[j].getTag());
                    assertEquals(tag + " image " + (j + 1), (int) colorOf.get(picked.get(j)), shown(images[j]));
                }
                if (n > 1) {
                    // drag the first photo onto the second
                    images[0].performLongClick();
                    // DragEvent.obtain is hidden, so it is called by reflection; the parameter
                    // types must match its signature exactly or the call fails. The action is DROP
                    // and the local state is what ShadowDrag kept from the long press; the rest
                    // are zero, false or null.
                    Object drop = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                            ClassParameter.from(int.class, DragEvent.ACTION_DROP), ClassParameter.from(float.class, 0f),
                            ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f),
                            ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0),
                            ClassParameter.from(Object.class, ShadowDrag.localState),
                            ClassParameter.from(android.content.ClipDescription.class, null),
                            ClassParameter.from(ClipData.class, null),
                            ClassParameter.from(android.view.SurfaceControl.class, null),
                            ClassParameter.from(Class.forName("com.android.internal.view.IDragAndDropPermissions"), null),
                            ClassParameter.from(boolean.class, false));
                    // Dropping on the second view is expected to exchange both tags and shown
                    // photos of the pair.
                    images[1].dispatchDragEvent((DragEvent) drop);
                    assertEquals(tag + " swapped tag", picked.get(1), images[0].getTag());
                    assertEquals(tag + " swapped tag", picked.get(0), images[1].getTag());
                    assertEquals(tag + " swapped photo", (int) colorOf.get(picked.get(1)), shown(images[0]));
                    assertEquals(tag + " swapped photo", (int) colorOf.get(picked.get(0)), shown(images[1]));
                }
                // a tap opens the photo editor on that photo
                images[0].performClick();
                // The click must have started the photo editor for a result; the shadow hands back
                // that intent.
                Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
                assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
                assertEquals(images[0].getTag(), CollageEditingActivity.imageUri);
                // the edited photo takes the place of the photo it was made from, swapped or not
                Uri before = (Uri) images[0].getTag();
                Uri edited = Uri.parse(AppDriver.photo("e" + n + "_" + k, 16, 16, Color.GRAY, Color.GRAY).getAbsolutePath());
                colorOf.put(edited, Color.GRAY);
                // The result arrives with a null intent, so the statics the fragment reads are set
                // before calling onActivityResult with request code 20.
                CollageEditingActivity.imageUri = edited;
                CollageEditingActivity.isActive = true;
                fragment.onActivityResult(20, Activity.RESULT_OK, null);
                // The replaced photo may sit at any index after the swap; for n = 2 images[0]
                // holds picked.get(1), so index 1 is replaced.
                picked.set(picked.indexOf(before), edited);
                // The picker's store must hold the edited photo in the old one's place, order
                // otherwise unchanged.
                assertEquals(tag + " edited", picked, ImagePickerActivity.s);
                assertEquals(tag + " edited", edited, images[0].getTag());
                // each control changes the collage on screen, once the photos have faded in
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Bitmap shown = drawn(app, images[0]);
                for (String control : CONTROLS) {
                    // One name is a slider; two names are a button and the list it opens.
                    String[] tool = control.split(" ");
                    if (tool.length == 1) {
                        SeekBar bar = app.view(control);
                        // Setting 30 when at 20 and 20 otherwise always changes the progress,
                        // whatever its start value.
                        bar.setProgress(bar.getProgress() == 20 ? 30 : 20);
                    } else {
                        // a tool's first tap opens its own list
                        app.tap(tool[0]);
                        assertEquals(tag + " " + tool[0], View.VISIBLE, app.view(tool[1]).getVisibility());
                        // Item k % 2 + 1 alternates between items 1 and 2 as k goes even and odd.
                        app.tap(tool[1] + ":" + (k % 2 + 1));
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Bitmap now = drawn(app, images[0]);
                    // Compared with the previous control's drawing, not the first, so each control
                    // must add its own change.
                    assertFalse(tag + " " + control, now.sameAs(shown));
                    shown = now;
                }
            }
        }
    }

    /**
     * The collage as drawn, with the first photo's border over its corner: drawing in software
     * clips no photo to its border's outline, so the border shows the corner slider there.
     */
    static Bitmap drawn(AppDriver app, ImageView photo) {
        Bitmap bitmap = AppDriver.draw(app.view("FlMainFrame"));
        // The background draws at its own bounds, which are in the photo's coordinates, so it
        // lands at the bitmap's top-left rather than where the photo sits.
        photo.getBackground().draw(new Canvas(bitmap));
        return bitmap;
    }

    static int id(CollageEditingActivity editor, int j) {
        // j is 1-based; getIdentifier gives 0 when no such name exists.
        return editor.getResources().getIdentifier("iv_Image" + j, "id", editor.getPackageName());
    }

    /** The colour in the middle of the photo the view shows, once Picasso has delivered it. */
    static int shown(ImageView view) throws Exception {
        // Up to 100 rounds of 100 ms of looper time plus 5 ms real sleep; if no Picasso drawable
        // ever appears it returns 0, which equals no test colour.
        for (int i = 0; i < 100; i++) {
            Drawable drawable = view.getDrawable();
            // Any other drawable in the view is waited past.
            if (drawable instanceof BitmapDrawable && drawable.getClass().getSimpleName().equals("PicassoDrawable")) {
                android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // Both halves of each 16 by 16 photo share one colour, so the middle pixel has it
                // even after JPEG compression and scaling.
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                int best = COLORS[0];
                for (int c : COLORS) {
                    // Nearest colour by summed channel difference; a tie keeps the earlier one. A
                    // pixel (250, 5, 3) is 13 from RED and far from the others.
                    if (distance(c, pixel) < distance(best, pixel)) {
                        best = c;
                    }
                }
                return best;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return 0;
    }

    static int distance(int a, int b) {
        // Ranges from 0 for equal colours to 765 for black against white.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
