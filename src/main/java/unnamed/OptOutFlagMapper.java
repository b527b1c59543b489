/*
 * Turns a consent status into a flag; only OPT_OUT gives "N", while null and the other listed
 * statuses give "Y".
 */
package unnamed;

public abstract class OptOutFlagMapper {
    public static final String toYesNoFlag(ConsentStatus status) {
        if (status == null) {
            return "Y";
        }
        switch (status) {
            case OPT_OUT:
                return "N";
            case OPT_IN:
            case SDK_NOT_INITIALIZED:
            case ERROR:
                return "Y";
            default:
                // Hit by a constant not listed above; null returns only if fail returns.
                Unreachable.fail();
                return null;
        }
    }
}
