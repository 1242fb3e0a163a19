/*
 * Checks the Xartuedw launcher screen. Every button, its row and its label must start the screen
 * that its click code names. The three rate views must lead to the store page after confirmation.
 * BACK must open Cxrxtrss1, whose returnimgs goes back. entry() builds the launch intent, which
 * MyCreationsTest also uses.
 */
package com.belvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belvodor.casscading.Activity_Click;
import com.belvodor.casscading.Base_Tevel;
import com.belvodor.casscading.EffectClass;
import com.belvodor.casscading.Main_Calss;
import com.belvodor.casscading.Photo_with_Text;
import com.belvodor.casscading.shape_class;
import com.belvodor.photocollage.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XartuedwTest {

    /**
     * A MAIN intent with the LAUNCHER category, aimed at Xartuedw by class name.
     */
    static Intent entry() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), Xartuedw.class.getName());
    }

    @Test
    public void eachButtonOpensTheScreenItsCodeNames() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = app.start(entry());
        // Each row lists the expected class, then three view names that must all start it.
        Object[][] buttons = {
                {ImagePickerActivity.class, "img_start", "linyer1", "starttext"},
                {Photo_with_Text.class, "textcollage", "linyer2", "textcollagetext"},
                {EffectClass.class, "cascading", "linyer3", "cascadingtexts"},
                {Base_Tevel.class, "instasquare", "linyer4", "instasquaretext"},
                {Main_Calss.class, "scarpbook", "linyer5", "screpbooktext"},
                {Activity_Click.class, "photoeditore", "linyer6", "photoeditortext"},
                {mycreation.class, "img_creations", "linyer7", "creationtext"},
                {shape_class.class, "img_shareapp", "linyer8", "Shareapps"}};
        for (Object[] button : buttons) {
            for (int i = 1; i < button.length; i++) {
                app.view((String) button[i]).performClick();
                // Reading through getNextStartedActivityForResult requires each click to start for
                // a result, and it takes that intent off the queue, so each check sees only its
                // own click.
                Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
                // The message names the view that failed.
                assertEquals(button[i].toString(), ((Class<?>) button[0]).getName(), started.getComponent().getClassName());
            }
        }
        for (String rate : new String[] {"img_rateus", "linyer10", "reatapps"}) {
            app.tap(rate);
            app.tap("okayalert");
            // Only the prefix is checked, so the URI may carry more after the package.
            assertTrue(app.outside.get(app.outside.size() - 1).getDataString().startsWith("market://details?id=com.belvodor"));
        }
    }

    @Test
    public void backOpensTheWebPageWhichReturnsHome() throws Exception {
        AppDriver app = new AppDriver();
        app.start(entry());
        app.tap("BACK");
        // Requires the exact class, not a subclass.
        assertEquals(Cxrxtrss1.class, app.top().getClass());
        app.tap("returnimgs");
        assertEquals(Xartuedw.class, app.top().getClass());
    }
}
