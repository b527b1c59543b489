package unnamed;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

/**
 * The module its factories call for the server details loader and the entity layout repository.
 */
public interface LayoutProvider {
    ServerDetailsLoader provideServerDetailsLoader(LayoutSpec layoutSpec, RetrofitClient retrofitClient);

    EntityLayoutRepository2 createLayoutRepository(EntityLayoutApi layoutApi);
}
