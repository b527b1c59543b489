/*
 * Exposes one shared DateParts.Year built from -1 as the unset code.
 */
package unnamed;

public abstract class ResultCodes {

    public static final DateParts.Year unsetCode = new DateParts.Year(-1);

    public static final DateParts.Year getUnsetCode() {
        return unsetCode;
    }
}
