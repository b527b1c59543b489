/*
 * A generated message holding a bit field, nested settings and two byte-string keys. Its default
 * instance is registered in the static block, and parseFrom and the dynamic operations build on
 * it. The dynamic-method dispatch also creates one parser lazily and shares it across threads. The
 * getters read the stored fields, and only the settings getter falls back to a default.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage3 implements MessageLite {
  private static final SettingsMessage2 DEFAULT_INSTANCE;
  private int bitField;
  private SettingsParamsMessage settings;
  private ByteString3 primaryKey;
  private ByteString3 secondaryKey;
  private static volatile MessageParser PARSER;

  static {
    GeneratedMessage3.registerDefaultInstance(
        SettingsMessage2.class, DEFAULT_INSTANCE = new SettingsMessage2());
  }

  {
    ByteString3 byteString = ByteString3.EMPTY;
    // Both keys start as the empty ByteString3 rather than null, on the default instance too.
    this.secondaryKey = this.primaryKey = byteString;
  }

  public static SettingsMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SettingsMessage2 parseFrom(
      ByteString3 input, ErrorStatus registry) throws InvalidMessageException {
    return (SettingsMessage2)
        GeneratedMessage3.parseMessage(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
    MessageMethod memoizedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
    // Dispatch is by enum ordinal: 0 yields the byte 1, 1 yields null, 2 the message info, 3 a new
    // instance, 4 a builder, 5 the default and 6 the shared parser; higher ordinals fall through
    // to the log call.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] info = {"", "", "", ""};
          return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", info);
        }
      case 3:
        return new SettingsMessage2();
      case 4:
        return new SettingsMessage2Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile field is read once without the lock and read again
        // inside it, so racing threads store only one DefaultInstanceParser and every caller gets
        // that same one.
        MessageParser parser = SettingsMessage2.PARSER;
        if (parser == null) {
          MessageParser parser2;
          synchronized (SettingsMessage2.class) {
            parser2 = SettingsMessage2.PARSER;
            if (parser2 == null) {
              parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
              SettingsMessage2.PARSER = parser2;
            }
          }

          return parser2;
        }

        return parser;
    }

    // Reached only for ordinals above 6; after logging, it returns null.
    Logger10.logUnexpected();
    return null;
  }

  public final SettingsParamsMessage getSettings() {
    SettingsParamsMessage settings;
    // Unset settings read as SettingsParamsMessage's default instance, so callers never get the
    // field's null.
    if ((settings = this.settings) == null) {
      settings = SettingsParamsMessage.getDefaultInstance();
    }

    return settings;
  }

  public final ByteString3 getSecondaryKey() {
    return this.secondaryKey;
  }

  public final ByteString3 getPrimaryKey() {
    return this.primaryKey;
  }
}
