/*
 * Request whose base is always built from the default RequestMessage instance.
 */
package unnamed;

public final class ScopedRequest extends AbstractRequest implements RequestOrBuilder {
	public ScopedRequest(RequestTag request) {
		super(RequestMessage.defaultInstance());
	}
}
