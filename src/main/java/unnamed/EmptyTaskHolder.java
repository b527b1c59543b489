/*
 * Link node with a next field and null task and executor; EMPTY is one shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EmptyTaskHolder {
   public EmptyTaskHolder next;
   public final Runnable task = null;
   public final Executor executor = null;
   public static final EmptyTaskHolder EMPTY = new EmptyTaskHolder();
}
