/*
 * Stand-in for the ad service's full-screen ad (shortened name b.f.b.b.a.h_2): no ad service is
 * reached, so every load fails and nothing shows.
 */
package b.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final h_2 a = this;
    public a listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request: there is none (error 3, no fill). */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(3);
                }
            }
        });
    }

    /** Shows the loaded ad; none ever loads. */
    public void b() {
    }
}
