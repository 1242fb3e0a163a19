/*
 * Stand-in for the support library's AlertDialog (shortened name a.b.g.a.l): its builder a and
 * the builder's settings a_2, built on the platform AlertDialog; only the members this app calls.
 */
package a.b.g.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class l {

    /** The builder's settings: i/j the positive button's text and listener, k/l the negative one's. */
    public static class a_2 {
        public CharSequence title;
        public View view;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }

    public static class a {
        public final Context context;
        public final a_2 a_5 = new a_2();

        public a(Context context) {
            this.context = context;
        }

        /** Sets the title. */
        public a a(CharSequence title) {
            a_5.title = title;
            return this;
        }

        public Context b() {
            return context;
        }

        /** Builds the dialog from the settings. */
        public AlertDialog a() {
            return new AlertDialog.Builder(context).setTitle(a_5.title).setView(a_5.view)
                    .setPositiveButton(a_5.i, a_5.j).setNegativeButton(a_5.k, a_5.l).create();
        }
    }
}
