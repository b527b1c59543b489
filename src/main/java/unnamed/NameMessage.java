/*
 * A generated message with a version and a name, whose default instance is registered in the
 * static block and answers the runtime's dynamic operations.
 */
package unnamed;

public final class NameMessage extends GeneratedMessage2 implements DynamicMessage2 {
  private static final NameMessage DEFAULT_INSTANCE;
  private int version;
  private String name;

  static {
    GeneratedMessage2.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE = new NameMessage());
  }

  {
    // Every instance, the default one included, starts with an empty name rather than null.
    this.name = "";
  }

  public static NameMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int operation, Object arg0, Object arg1) {
    // Operation 1 yields the byte 1, 3 the message info, 4 a new instance, 5 a builder and 6 the
    // shared default; any other code reaches throw null, which raises a NullPointerException.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      default:
        throw null;
      case 2:
        {
          Object[] info = {"", ""};
          return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", info);
        }
      case 3:
        return new NameMessage();
      case 4:
        return new NameMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }
}
