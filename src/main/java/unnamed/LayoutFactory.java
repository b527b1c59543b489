/*
 * Asks the layout provider to build an entity layout repository from the layout API and checks
 * that one was provided.
 */
package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

public abstract class LayoutFactory implements Factory2 {
  public static EntityLayoutRepository2 provideLayout(LayoutProvider layoutProvider, EntityLayoutApi layoutApi) {
    return Preconditions3.checkProvided(layoutProvider.createLayoutRepository(layoutApi));
  }
}
