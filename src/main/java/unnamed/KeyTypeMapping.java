/*
 * Holds two tables indexed by enum ordinal that give KeyMaterialKind and OutputPrefixKind
 * constants small numbers from 1 upward; any slot left unassigned stays 0.
 */
package unnamed;

public abstract class KeyTypeMapping {
    public static final int[] $SwitchMap$unnamed$KeyMaterialKind = new int[KeyMaterialKind.values().length];
    public static final int[] $SwitchMap$unnamed$OutputPrefixKind;

    static {
        // Each assignment has its own try, so a constant missing at run time only leaves its slot
        // at 0 while the others still fill.
        try {
            $SwitchMap$unnamed$KeyMaterialKind[KeyMaterialKind.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyMaterialKind[KeyMaterialKind.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so every constant has a slot: TINK becomes 1, LEGACY 2, RAW 3 and
        // CRUNCHY 4.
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
