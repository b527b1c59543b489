/*
 * Exception whose constructor passes its description straight to BaseException.
 */
package unnamed;

public class MessageException extends BaseException {

    public MessageException(String description) {
        super(description);
    }

}
