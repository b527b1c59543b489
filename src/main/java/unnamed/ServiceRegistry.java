/*
 * Loads every ServiceProvider implementation into a list once, when the class is initialized. It
 * also forwards throwables to the current thread's uncaught-exception handler.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class ServiceRegistry {
  public static final Collection services;

  static {
    // Searches with ServiceProvider's own class loader, so only implementations visible to that
    // loader are found.
    Iterator iterator = ServiceLoader.load(ServiceProvider.class, ServiceProvider.class.getClassLoader()).iterator();
    services = (Collection) SequencesKt.toList(KTypeSupertypeResolver.asSequence(iterator));
  }

  public static final Collection getServices() {
    return services;
  }

  public static final void dispatchUncaughtException(Throwable throwable) {
    Thread currentThread = Thread.currentThread();
    // When the thread has no handler of its own, Thread.getUncaughtExceptionHandler returns its
    // thread group.
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
  }
}
