/*
 * Holds three maps in final fields, each rejected at construction if null, so the getters never
 * return null. The primary map is exposed through the override required by MapBase.Base, while the
 * secondary and tertiary maps have plain getters of their own.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapHolder extends MapBase.Base {
    public final Map primaryMap;
    public final Map secondaryMap;
    public final Map tertiaryMap;

    public MapHolder(Map primaryMap, Map secondaryMap, Map tertiaryMap) {
        Intrinsics.checkNotNullParameter(primaryMap, "primaryMap");
        Intrinsics.checkNotNullParameter(secondaryMap, "secondaryMap");
        Intrinsics.checkNotNullParameter(tertiaryMap, "tertiaryMap");
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.tertiaryMap = tertiaryMap;
    }

    public final Map getSecondaryMap() {
        return this.secondaryMap;
    }

    public final Map getTertiaryMap() {
        return this.tertiaryMap;
    }

    @Override
    public Map getPrimaryMap() {
        return this.primaryMap;
    }
}
