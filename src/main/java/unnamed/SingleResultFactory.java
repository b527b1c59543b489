/*
 * Calls provide on the component with three dependencies and passes the result through
 * Preconditions3.checkNotNull before casting it.
 */
package unnamed;

public abstract class SingleResultFactory implements Factory2 {
  public static ProvidedValue awaitResult(NotificationComponent notificationComp, Dependency resolveLocalDomestic, Dependency resolveIntl, Dependency resourceIntl) {
      return (ProvidedValue) Preconditions3.checkNotNull(notificationComp.provide(resolveLocalDomestic, resolveIntl, resourceIntl));
  }
}
