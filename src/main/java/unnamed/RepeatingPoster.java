/*
 * When a handler is present, posts one runnable at once and another after 200 milliseconds.
 */
package unnamed;

public final class RepeatingPoster implements Runnable {

  @Override public final void run() {
    if (HandlerHolder.getHandler() != null) {
      HandlerHolder.getHandler().post(HandlerHolder.getPostRunnable());
      HandlerHolder.getHandler().postDelayed(HandlerHolder.getDelayedRunnable(), 200L);
    }
  }
}
