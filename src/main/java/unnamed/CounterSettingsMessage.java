/*
 * A generated-message class holding a version, a nested config, a limit and a count. One default
 * instance is created and registered with GeneratedMessage in the static block. That instance is
 * the prototype for parseFrom and answers the runtime's dynamic operations. Its getters read the
 * stored fields directly, and only the config getter falls back to a default.
 */
package unnamed;

public final class CounterSettingsMessage extends GeneratedMessage
    implements MessageInterface {
  private static final CounterSettingsMessage DEFAULT_INSTANCE;

  private int version;
  private ProtoMessage8 config;
  private int limit;
  private int count;

  static {
    GeneratedMessage.registerDefaultInstance(
        CounterSettingsMessage.class, DEFAULT_INSTANCE = new CounterSettingsMessage());
  }

  public static CounterSettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CounterSettingsMessage getDefaultInstanceCopy() {
    // Returns the very same shared default instance as getDefaultInstance, not a new object.
    return DEFAULT_INSTANCE;
  }

  public static CounterSettingsMessage parseFrom(
      ByteInput input, ExtensionRegistry2 registry) {
    // Parsing starts from the registered default instance, so the static block must have run
    // first, which class initialization guarantees.
    return (CounterSettingsMessage) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, input, registry);
  }

  @Override
  public final Object dynamicMethod(int operation, Object arg0, Object arg1) {
    // The operation code is shifted down by one, so operation 1 yields the byte 1, 3 the message
    // info, 4 a fresh instance, 5 a builder and 6 the shared default; any other code, including 2,
    // yields null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      default:
        return null;
      case 2:
        {
          Object[] info = {"", "", "", ""};
          return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", info);
        }
      case 3:
        return new CounterSettingsMessage();
      case 4:
        return new CounterSettingsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }

  public final int getLimit() {
    return this.limit;
  }

  public final int getCount() {
    return this.count;
  }

  public final ProtoMessage8 getConfig() {
    ProtoMessage8 config;
    // An unset config reads as ProtoMessage8's default instance, so the field's null is never
    // handed out.
    return (config = this.config) == null ? ProtoMessage8.getDefaultInstance() : config;
  }
}
