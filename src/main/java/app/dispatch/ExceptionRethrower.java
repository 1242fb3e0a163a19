/*
 * Holds one exception; running this Runnable on any thread throws it again, wrapped as the cause
 * of a RuntimeException.
 */
package app.dispatch;

public class ExceptionRethrower implements Runnable {
  public final Exception exception;

  public ExceptionRethrower(ImageLoader.Worker worker, Exception exception) {
    this.exception = exception;
  }

  @Override
  public void run() {
    throw new RuntimeException(this.exception);
  }
}
