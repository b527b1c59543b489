/*
 * Request built on SessionMessage's default instance.
 */
package unnamed;

public final class DefaultSessionHandler extends AbstractRequest implements MessageInterface {
	
	public DefaultSessionHandler(SessionAccessor handler) {
		super(SessionMessage.getDefaultInstance());
	}
}
