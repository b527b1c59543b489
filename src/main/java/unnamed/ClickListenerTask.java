/*
 * Runnable that reads the stored value under the key "GLAS" from the given Context, with null as
 * the fallback, and hands the result to the BundleSink.
 */
package unnamed;

import android.content.Context;

public final class ClickListenerTask implements Runnable {
  public final Context context;
  public final BundleSink listener;

  public ClickListenerTask(Context context, BundleSink listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void run() {
    String value = StoredValues.get(context, "GLAS", null);
    listener.accept(value);
  }
}
