/*
 * Sets exitPending on the given startActivity back to false each time it runs.
 */
package app.collage;

import com.belvodor.startActivity;

public class ResetFlagRunnable
  implements Runnable
{
  public final startActivity activity;

  public ResetFlagRunnable(startActivity paramstartActivity)
  {
    this.activity = paramstartActivity;
  }
  
  @Override
  public void run()
  {
    this.activity.exitPending = false;
  }
}
