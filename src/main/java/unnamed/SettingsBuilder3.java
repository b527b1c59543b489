/*
 * Builds a ProtoSettings2 message from its default instance through chained setters that each
 * return this builder.
 */
package unnamed;

public final class SettingsBuilder3 extends AbstractRequest implements MessageInterface {

	public SettingsBuilder3(BuilderParent parent) {
		super(ProtoSettings2.getDefaultInstance());
	}

	/**
	 * Returns this so calls chain, as in setVersion(2).setPayload(p).
	 */
	public final SettingsBuilder3 setVersion(int value) {
		copyOnWrite();
		// the argument is stored as the version
		ProtoSettings2.applyVersion((ProtoSettings2) instance, value);
		return this;
	}

	public final SettingsBuilder3 setPayload(ByteInput value) {
		copyOnWrite();
		ProtoSettings2.applyPayload((ProtoSettings2) instance, value);
		return this;
	}
}
