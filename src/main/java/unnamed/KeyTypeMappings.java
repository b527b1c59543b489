/*
 * Tables that map enum ordinals to case numbers for switches over KeyMaterialKind and
 * OutputPrefixKind; for example, the slot at OutputPrefixKind.RAW's ordinal holds 3. Each
 * assignment catches NoSuchFieldError, so a constant absent at runtime leaves its slot at 0
 * instead of stopping class initialization.
 */
package unnamed;

public abstract class KeyTypeMappings {
    /**
     * Only SYMMETRIC and ASYMMETRIC_PRIVATE get numbers; every other constant's slot stays 0.
     */
    public static final int[] $SwitchMap$unnamed$KeyMaterialKind = new int[KeyMaterialKind.values().length];
    public static final int[] $SwitchMap$unnamed$OutputPrefixKind;

    static {
        try {
            $SwitchMap$unnamed$KeyMaterialKind[KeyMaterialKind.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyMaterialKind[KeyMaterialKind.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OutputPrefixKind = new int[OutputPrefixKind.values().length];
        try {
            $SwitchMap$unnamed$OutputPrefixKind[OutputPrefixKind.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixKind[OutputPrefixKind.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixKind[OutputPrefixKind.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixKind[OutputPrefixKind.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
