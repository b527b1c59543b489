/*
 * Kotlin Function0 that defers the static ListLoaderHost.loadEntries call for a captured list and
 * owner; each invoke calls it again.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class LazyListLoader implements Function0 {
   public final List entries;
   public final ListLoaderHost owner;

   public LazyListLoader(List entries, ListLoaderHost owner) {
      this.entries = entries;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ListLoaderHost.loadEntries(this.entries, this.owner);
   }
}
