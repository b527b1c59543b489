/*
 * Static helper that asks the request to build an entity model from the API, mapper, layout spec
 * and formatter, and passes the result through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import com.evtetec.api.unison.EntityApi;

public abstract class EntityFetcher implements Factory2 {
   public static EntityModel fetchEntity(EntityRequest request, EntityApi api, CardFeedMapper mapper, LayoutSpec layoutSpec, Formatter2 formatter) {
      return Preconditions3.checkNotNull(request.provideEntityModel(api, mapper, layoutSpec, formatter));
   }
}
