/*
 * Message with enum-typed width and height, stored as their numbers, with one presence bit per
 * field. The static block creates a single default instance and registers it. New builders are
 * created from that default instance. dynamicMethod answers generic requests by the kind's
 * ordinal: it can return new instances, builders, the default instance or a parser that is created
 * on first use.
 */
package unnamed;

public final class Dimensions3 extends GeneratedMessage3 implements ProtoMessageOrBuilder {
  public static final int WIDTH_FIELD_NUMBER = 1;
  public static final int HEIGHT_FIELD_NUMBER = 2;
  private static final Dimensions3 DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  /**
   * Bit value 1 marks width as set and bit value 2 marks height; setting both gives 3.
   */
  private int presenceBits;
  private int width;
  private int height;

  static {
    Dimensions3 defaultDimensions = new Dimensions3();
    DEFAULT_INSTANCE = defaultDimensions;
    GeneratedMessage3.registerDefaultInstance(Dimensions3.class, defaultDimensions);
  }

  public static Dimensions3Builder newBuilder() {
    return (Dimensions3Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Dimensions3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setWidthFrom(Dimensions3 dimensions, WidthType widthDimension) {
    dimensions.setWidth(widthDimension);
  }

  public static void setHeightFrom(Dimensions3 dimensions, HeightType heightDimension) {
    dimensions.setHeight(heightDimension);
  }

  @Override
  public final Object dynamicMethod(MessageMethod methodToInvoke, Object arg1, Object arg2) {
    // cases follow the declaration order of MessageMethod
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Pairs each enum field with its verifier; the message info is built from this array
          // together with the default instance.
          Object[] fieldInfo = {
            "", "", WidthType.verifier(), "", HeightType.verifier()
          };
          return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new Dimensions3();
      case 4:
        return new Dimensions3Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking: PARSER is volatile, and it is read again under the class lock,
          // so the first thread to take the lock creates the parser and later threads reuse it.
          MessageParser parser = PARSER;
          if (parser == null) {
            MessageParser dimensionsParser;
            synchronized (Dimensions3.class) {
              dimensionsParser = PARSER;
              if (dimensionsParser == null) {
                dimensionsParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = dimensionsParser;
              }
            }
            return dimensionsParser;
          }
          return parser;
        }
      // Unknown kinds are reported and answered with null.
      default:
        Logger10.reportUnreachable();
        return null;
    }
  }

  public final void setHeight(HeightType heightDimension) {
    // Stores the enum's number rather than the enum itself.
    this.height = heightDimension.getNumber();
    this.presenceBits |= 2;
  }

  public final void setWidth(WidthType widthDimension) {
    this.width = widthDimension.getNumber();
    this.presenceBits |= 1;
  }
}
