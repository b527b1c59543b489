/*
 * Message type with one shared default instance, registered with GeneratedMessage2 when the class
 * loads. Its dispatch method answers operation codes by returning message info, the byte 1, a new
 * instance, a builder or the default instance.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessage2
		implements CoreModuleContract {

	private int firstInt;
	private int secondInt;
	private int thirdInt;
	private SettingsBlock settings;

	public static SettingsMessage4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dispatch(int operation, Object args, Object context) {
		// Cases are offset by one: for example, operation 3 lands on case 2 and yields the message
		// info, and operation 1 yields the byte 1.
		switch (operation - 1) {
			case 2:
				java.lang.Object[] data = {"", "", FieldDefaults.defaultValue(), "", ""};
				java.lang.String text = "";
				return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, text, data);
			case 0:
				return (byte) 1;
			case 3:
				return new SettingsMessage4();
			case 4:
				return new DefaultSettingsBuilder(null);
			case 5:
				return DEFAULT_INSTANCE;
		}
		throw null;
	}

	private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();

	static {
		GeneratedMessage2.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
	}
}
