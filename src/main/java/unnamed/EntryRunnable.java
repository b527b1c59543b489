/*
 * A Runnable that, when run, passes its captured map entry to EntryHandler.handle with null as the
 * second argument.
 */
package unnamed;

import java.util.Map;

public final class EntryRunnable implements Runnable {
  public final Map.Entry entry;

  public EntryRunnable(Map.Entry entry, EntrySource source) {
    this.entry = entry;
  }

  @Override
  public final void run() {
    EntryHandler.handle(this.entry, null);
  }
}
