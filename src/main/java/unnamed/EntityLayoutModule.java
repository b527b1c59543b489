/*
 * Gets the layout store from the service module for the given API, with Preconditions3 rejecting a
 * null result.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

public abstract class EntityLayoutModule implements Factory2 {
  public static LayoutStore provideLayout(
      UnisonServiceModule module, EntityLayoutApi layoutApi) {
    return (LayoutStore)
        Preconditions3.checkNotNull(module.provideLayoutStore(layoutApi));
  }
}
