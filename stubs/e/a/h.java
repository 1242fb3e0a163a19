// Stand-in for the shortened name e.a.h of the AmbilWarna colour picker dialog (field a is its
// dialog, a_2 its listener), built on the yuku.ambilwarna.AmbilWarnaDialog stand-in.
package e.a;

import android.app.AlertDialog;
import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

public class h {
    public interface a_2 {
        void a(h dialog);

        void a(h dialog, int color);
    }

    public final AlertDialog a;

    public h(Context context, int color, boolean supportsAlpha, final a_2 listener) {
        a = new AmbilWarnaDialog(context, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                listener.a(h.this);
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                listener.a(h.this, color);
            }
        }).dialog;
    }
}
