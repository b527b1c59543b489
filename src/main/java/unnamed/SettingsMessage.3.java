/*
 * Protocol-buffer style message with four scalar fields. Its single default instance is created
 * and registered when the class loads. dynamicMethod answers the runtime's requests by index,
 * returning an initialization flag, the message info, a new instance, a builder or the default
 * instance.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage2 implements DynamicMessage2 {
  private static final SettingsMessage DEFAULT_INSTANCE;
  private int count;
  private int kind;
  private int size;
  private long timestamp;

  static {
      SettingsMessage settingsMessage = new SettingsMessage();
      DEFAULT_INSTANCE = settingsMessage;
      GeneratedMessage2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
  }

  public static SettingsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
      // The index is shifted down by one, so cases 0 to 5 correspond to indexes 1 to 6; index 2
      // has no case of its own and falls through to default.
      switch (i - 1) {
          case 0:
              return (byte) 1;
          case 2:
              return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoInfo.instance(), "", ""});
          case 3:
              return new SettingsMessage();
          case 4:
              return new SettingsMessageBuilder(null);
          case 5:
              return DEFAULT_INSTANCE;
          default:
              throw null;
      }
  }
}
