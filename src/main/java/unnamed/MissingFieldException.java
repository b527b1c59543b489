/*
 * Serialization error that records which fields were absent and the serial name of the type that
 * needed them.
 */
package unnamed;

import java.util.List;

public final class MissingFieldException extends SerializationError {
    public final List missingFields;
    public final String serialName;

    /**
     * Builds a copy that carries the new message, keeps this exception as its cause, and has the
     * same field list and name.
     */
    public final MissingFieldException withMessage(String message) {
        message.getClass();
        List list = this.missingFields;
        String name = this.serialName;
        return new MissingFieldException(message, this, list, name);
    }

    public MissingFieldException(List list, String serialName) {
        // One field gives the singular text: ["id"] with "User" yields "Field 'id' is required for
        // type with serial name 'User', but it was missing". Any other size, empty included, uses
        // the plural "Fields [...]" text.
        this(list.size() == 1 ? "Field '" + ((String) list.get(0)) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + list + " are required for type with serial name '" + serialName + "', but they were missing", null, list, serialName);
    }

    public MissingFieldException(String message, Throwable cause, List list, String serialName) {
        super(message, cause);
        this.missingFields = list;
        this.serialName = serialName;
    }
}
