/*
 * Defines a generated message with sampling, timing and enabled flags and a list of entries; its
 * shared default instance is built and registered in the static block. dynamicMethod switches on
 * method minus one: method 1 returns 1 as a byte, 3 builds message info from the default instance,
 * 4 a fresh message, 5 a WatchStateHolder, and 6 the default instance. Any other code ends in
 * throw null.
 */
package unnamed;

public final class SessionTimingProto extends GeneratedMessage2 implements
    DynamicMessage2 {
  private int bitField;
  private boolean isSampled;
  private boolean isComplete;
  private long durationMillis;
  private long startTimeMillis;
  private long endTimeMillis;
  private boolean isEnabled;
  private MessageList entries;
  private static final SessionTimingProto DEFAULT_INSTANCE;
  public static SessionTimingProto getDefaultInstance() { return DEFAULT_INSTANCE; }

  private SessionTimingProto() {
    this.entries = GeneratedMessage2.emptyList();
  }

  @Override
  public final Object dynamicMethod(
      int method, Object arg0
      , Object arg1) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 2: {
        Object[] objects = new Object[]{
          "", "", SessionTimingEntry.class, "", "", "", "", "", "",
        };
        String info =
          ""
          ;
        return GeneratedMessage2.buildMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new SessionTimingProto();
      }
      case 4: {
        return new WatchStateHolder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        throw null;
      }
    }
  }

  static {
    DEFAULT_INSTANCE = new SessionTimingProto();
    GeneratedMessage2.registerDefault(SessionTimingProto.class, DEFAULT_INSTANCE);
  }
}
