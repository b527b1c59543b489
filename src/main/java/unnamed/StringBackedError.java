/*
 * A MessageError subtype built from one message string, which is passed unchanged to the
 * superclass.
 */
package unnamed;

public class StringBackedError extends MessageError {
    public StringBackedError(String str) {
        super(str);
    }
}
