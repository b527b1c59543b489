/*
 * Exposes ResourcesBase's key as RESOURCES_KEY and a static helper that gets a context's Resources
 * via ResourcesBase.loadResources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourcesHolder extends ResourcesBase {

  public static final int RESOURCES_KEY = ResourcesBase.BASE_KEY;

  /**
   * Returns the resources for the given context.
   */
  public static Resources getResources(Context context) {
    return ResourcesBase.loadResources(context);
  }
}
