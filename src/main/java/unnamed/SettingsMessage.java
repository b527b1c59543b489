/*
 * Generated lite message with a name string and an optional SettingsData submessage. One default
 * instance, created and registered in the static block, backs getDefaultInstance, getInstance,
 * newBuilder and parseFrom. The static setters write the fields directly, and dynamicMethod
 * answers the runtime's requests for instances, builders, message info and the parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage3 implements LiteMessage {
	private int bitField;
	private String name;
	private SettingsData settings;
	private static final SettingsMessage defaultInstance;
	/**
	 * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
	 * other threads.
	 */
	private static volatile MessageParser parser;

	static {
		SettingsMessage settingsMessage = new SettingsMessage();
		defaultInstance = settingsMessage;
		GeneratedMessage3.registerDefaultInstance(SettingsMessage.class, settingsMessage);
	}

	public SettingsMessage() {
		this.name = "";
	}

	public static SettingsMessageBuilder newBuilder() {
		return (SettingsMessageBuilder) defaultInstance.createBuilder();
	}

	public static SettingsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static SettingsMessage getInstance() {
		return defaultInstance;
	}

	public static SettingsMessage parseFrom(ByteString3 byteString3, ExtensionRegistry3 extensionRegistry) throws ErrorStatus {
		return (SettingsMessage) GeneratedMessage3.parseMessage(defaultInstance, byteString3, extensionRegistry);
	}

	public static void setName(SettingsMessage settingsMessage, String str) {
		// getClass() serves as a null check: a null argument throws NullPointerException before
		// the field changes.
		str.getClass();
		settingsMessage.name = str;
	}

	public static void setSettings(SettingsMessage settingsMessage, SettingsData value) {
		value.getClass();
		settingsMessage.settings = value;
		// Bit 0 records that settings was set; name has no presence bit.
		settingsMessage.bitField |= 1;
	}

	@Override
	public final Object dynamicMethod(MessageMethod messageMethod, Object obj, Object obj2) {
		MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
		// Dispatches on the ordinal of the requested operation.
		switch (messageMethod.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] objArr = {"", "", ""};
				return GeneratedMessage3.newMessageInfo(defaultInstance, "", objArr);
			case 3:
				return new SettingsMessage();
			case 4:
				return new SettingsMessageBuilder(null);
			case 5:
				return defaultInstance;
			case 6:
				MessageParser messageParser = parser;
				if (messageParser == null) {
					// Checked again under the class lock so two racing threads create only one
					// parser.
					synchronized (SettingsMessage.class) {
						messageParser = parser;
						if (messageParser == null) {
							messageParser = new DefaultInstanceParser(defaultInstance);
							parser = messageParser;
						}
					}
					return messageParser;
				}
				return messageParser;
			default:
				Logger10.fail();
				return null;
		}
	}

	public final SettingsData getSettings() {
		SettingsData value = this.settings;
		// An unset submessage reads as SettingsData's default instance, never null.
		return value == null ? SettingsData.getDefaultInstance() : value;
	}

	public final String getName() {
		return this.name;
	}
}
