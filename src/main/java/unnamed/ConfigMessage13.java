/*
 * Protocol-buffer style message with two ints, two longs, a flags int, two strings and a repeated
 * values list. Each setter records presence by OR-ing its bit into bitField, and the static setX
 * helpers forward to those setters. dynamicMethod answers runtime requests by ordinal with message
 * info, new instances, builders, the shared default instance or a lazily created parser. The
 * default instance is created and registered in the static initializer, before any of this can
 * run.
 */
package unnamed;

public final class ConfigMessage13 extends GeneratedMessage3 implements ProtoMessage {
  public static final int FIELD_NUMBER_1 = 1;
  public static final int FIELD_NUMBER_2 = 2;
  public static final int FIELD_NUMBER_3 = 3;
  public static final int FIELD_NUMBER_4 = 4;
  public static final int FIELD_NUMBER_5 = 5;
  public static final int FIELD_NUMBER_6 = 6;
  public static final int FIELD_NUMBER_7 = 7;
  public static final int FIELD_NUMBER_8 = 8;
  /**
   * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  private static volatile MessageParser PARSER;
  private static final ConfigMessage13 DEFAULT_INSTANCE;
  /**
   * Presence bits: 0x1 firstInt_, 0x2 secondInt_, 0x4 longValue, 0x8 stringValue, 0x10
   * otherString, 0x20 otherLong, 0x40 flags. This class only ever sets bits and never clears them.
   */
  private int bitField;
  private int firstInt_;
  private int secondInt_;
  private long longValue;
  private long otherLong;
  private int flags;
  private ProtoList values;
  private String stringValue;
  private String otherString;

  public final void ensureValuesCapacity() {
    ProtoList protoList = this.values;
    // The list starts as the shared empty list from emptyProtobufList. It is replaced by
    // mutableCopy's result before the first write, so that shared instance is not modified.
    if (!protoList.isModifiable()) {
      this.values = mutableCopy((ProtoList)protoList);
    }
  }

  public final void setFirstIntField(int i) {
    this.bitField |= 0x1;
    this.firstInt_ = i;
  }

  public final void setOtherLongField(long l) {
    this.bitField |= 0x20;
    this.otherLong = l;
  }

  public final void setSecondIntField(int i) {
    this.bitField |= 0x2;
    this.secondInt_ = i;
  }

  public final void setLongField(long l) {
    this.bitField |= 0x4;
    this.longValue = l;
  }

  public final void setStringField(String string) {
    // Null is rejected with a NullPointerException before the presence bit is set, so a failed
    // call leaves the message unchanged.
    string.getClass();
    this.bitField |= 0x8;
    this.stringValue = string;
  }

  public final void setFlagsField(int i) {
    this.bitField |= 0x40;
    this.flags = i;
  }

  public final void setOtherStringField(String string) {
    string.getClass();
    this.bitField |= 0x10;
    this.otherString = string;
  }

  public final void addAllField(Iterable iterable) {
    // Must run first so that addAll writes into a modifiable list.
    ensureValuesCapacity();
    ListHelper.addAll(iterable, this.values);
  }

  // Dispatches the generated-message operations by the ordinal of the requested method.
  @Override // unnamed.GeneratedMessage3
  public final Object dynamicMethod(MessageMethod method, Object firstArg, Object secondArg) {
    MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
    // Cases depend on the declaration order of MessageMethod. 0 answers with byte 1, 3 makes an
    // empty message, 4 a builder, 5 returns the default instance and 6 the parser; unknown
    // ordinals go to Logger10.throwUnsupported.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fieldInfo = new Object[]{"", "", MediaEvent2.class, "", "", "", "", "", "", ""};
        return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 3:
        return new ConfigMessage13();
      case 4:
        return new ConfigMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        // Double-checked locking: the unlocked read skips the monitor once PARSER is set, and the
        // second read inside the lock keeps two threads from each creating a parser.
        if (parser == null) {
          synchronized (ConfigMessage13.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        Logger10.throwUnsupported();
        return null;
    }
  }

  public static void setFirstInt(ConfigMessage13 configMessage, int value) {
    configMessage.setFirstIntField(value);
  }

  public static void setOtherLong(ConfigMessage13 configMessage, long value) {
    configMessage.setOtherLongField(value);
  }

  public static void setSecondInt(ConfigMessage13 configMessage, int value) {
    configMessage.setSecondIntField(value);
  }

  public static void setLongValue(ConfigMessage13 configMessage, long value) {
    configMessage.setLongField(value);
  }

  public static void setStringValue(ConfigMessage13 configMessage, String value) {
    configMessage.setStringField(value);
  }

  public static void setFlags(ConfigMessage13 configMessage, int value) {
    configMessage.setFlagsField(value);
  }

  public static void setOtherString(ConfigMessage13 configMessage, String value) {
    configMessage.setOtherStringField(value);
  }

  public static void addAll(ConfigMessage13 configMessage, Iterable values) {
    configMessage.addAllField(values);
  }

  public static ConfigMessageBuilder newBuilder() {
    // Builders come from the default instance, which class initialization has already set up by
    // the time this static method runs.
    return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ConfigMessage13 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Registered with GeneratedMessage3 under this class, so lookups by class can find the default
    // instance.
    ConfigMessage13 defaultInstance = new ConfigMessage13();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage3.registerDefaultInstance(ConfigMessage13.class, defaultInstance);
  }

  public ConfigMessage13() {
    // The repeated field starts as the shared empty list and both strings start non-null, so
    // ensureValuesCapacity and the setters never meet a null field.
    this.values = GeneratedMessage3.emptyProtobufList();
    stringValue = "";
    otherString = "";
  }
}
