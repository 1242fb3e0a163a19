/*
 * Dispatches messages on the looper given to the constructor. A message with what 8 carries a list
 * of pending callbacks, and each one is handed to its own loader's deliver. A message with what 3
 * carries one pending result, which goes to ImageLoader.processResult with that result's target.
 * Any other what fails with an AssertionError.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public final class DispatchHandler extends Handler {
  public DispatchHandler(Looper looper) {
    super(looper);
  }

  @SuppressWarnings("unchecked") @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      // batch of pending callbacks
      case 8:
        List<PendingCallback> callbacks = (List<PendingCallback>) msg.obj;
        // The size is read once before the loop, so callbacks added to the list during delivery
        // are not reached.
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
          PendingCallback pc = callbacks.get(i);
          pc.loader.deliver(pc);
        }
        break;

      // single pending result
      case 3:
        PendingResult pr = (PendingResult) msg.obj;
        ImageLoader.processResult(pr.loader, pr.getTarget());
        break;

      default:
        throw new AssertionError("Unknown handler message received: " + msg.what);
    }
  }
}
