/*
 * Factory2 that on each get asks its MapModule for a Map, passes it through
 * Preconditions3.checkNotNull and casts it, caching nothing between calls.
 */
package unnamed;

import java.util.Map;

public final class MapProvider implements Factory2 {
    public final MapModule provider;

    public MapProvider(MapModule mapProvider) {
        this.provider = mapProvider;
    }

    public static MapProvider create(MapModule mapProvider) {
        return new MapProvider(mapProvider);
    }

    public static Map provideMap(MapModule mapProvider) {
        return (Map) Preconditions3.checkNotNull(mapProvider.provideMap());
    }

    @Override
    public Map get() {
        return provideMap(this.provider);
    }
}
