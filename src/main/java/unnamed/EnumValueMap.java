/*
 * Holds two maps between enum constants and values, one for each direction. Only the enum-to-value
 * map is read here, and a key with no entry raises a GeneralSecurityException instead of returning
 * null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;

public final class EnumValueMap {
    public final Map enumToValue;
    public final Map valueToEnum;

    public EnumValueMap(Map enumToValue, Map valueToEnum, AccessMarker marker) {
        this.enumToValue = enumToValue;
        this.valueToEnum = valueToEnum;
    }

    public static EnumValueMapBuilder newBuilder() {
        return new EnumValueMapBuilder(null);
    }

    public final Object convertEnum(Enum<?> key) throws GeneralSecurityException {
        Object converted = this.enumToValue.get(key);
        if (converted != null) {
            return converted;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: " + key);
    }
}
