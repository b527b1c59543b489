/*
 * Function0 that holds an EntryHost and one of its entries, and calls EntryHost.Entry.resolve on
 * them only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyInvoker2 implements Function0 {
   public final EntryHost target;
   public final EntryHost.Entry key;

   public LazyInvoker2(EntryHost target, EntryHost.Entry key) {
      this.target = target;
      this.key = key;
   }

   @Override
   public Object invoke() {
      return EntryHost.Entry.resolve(target, key);
   }
}
