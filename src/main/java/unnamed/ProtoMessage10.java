/*
 * Protobuf-lite style message with a title, two repeated lists, a bit field and a boolean. A
 * default instance, registered once in the static initializer, backs getDefaultInstance.
 * dynamicMethod answers the runtime's operation codes: message info from the object table, a new
 * instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoMessage10 extends GeneratedMessage2
    implements DynamicMessage2 {
  /**
   * Starts with an empty title and empty lists, so these fields are never null on a fresh
   * instance.
   */
  public ProtoMessage10() {
    title = "";
    blocks = emptyProtobufList();
    sections = emptyProtobufList();
  }

  private int bitField0;

  private String title;

  private ProtoList blocks;

  private ProtoList sections;

  private boolean hasLeadStyle;

  /** Dispatches the generated-message operations by their code. */
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // One is subtracted before the switch, so case 0 handles code 1 and case 5 handles code 6;
    // code 2, which maps to the missing case 1, ends at the throw.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects =
            new Object[] {
                "",
                "",
                "",
                ProtoMessage8.class,
                "",
                AccessPoint.class,
                "",
            };
        String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage10();
      }
      case 4: {
        return new ProtoMessage10Builder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    // throw null raises a NullPointerException for every unhandled code.
    throw null;
  }

  private static final ProtoMessage10 DEFAULT_INSTANCE;
  static {
    ProtoMessage10 defaultInstance = new ProtoMessage10();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage2.registerDefaultInstance(
        ProtoMessage10.class, defaultInstance);
  }

  /**
   * Returns the default instance.
   */
  public static ProtoMessage10 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
