/*
 * Generated message with three optional fields: an enum value, a sub-config and feature settings,
 * each tracked by a presence bit. dynamicMethod answers the runtime's requests by method ordinal,
 * and the static block registers the default instance when the class loads.
 */
package unnamed;

public final class ConfigMessage10 extends GeneratedMessage3
    implements MessageContract {
  /**
   * Presence bits are 1 for value, 2 for config and 4 for options; for example, setting value and
   * options leaves 5.
   */
  private int bitField0;
  private static final ConfigMessage10 DEFAULT_INSTANCE = new ConfigMessage10();
  private static volatile MessageParser PARSER;
  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;
  
  public static void setValueFor(ConfigMessage10 instance,SubMode value){instance.setValue(value);}
  public static void setConfigFor(ConfigMessage10 instance,SubConfig value){instance.setConfig(value);}
  public static void setOptionsFor(ConfigMessage10 instance,FeatureSettings value){instance.setOptions(value);}
  private int value_;
  private SubConfig config;
  private FeatureSettings options;
  
  public static ConfigMessageBuilder newBuilder(){return (ConfigMessageBuilder)DEFAULT_INSTANCE.createBuilder();}
  public static ConfigMessage10 getDefaultInstance(){return DEFAULT_INSTANCE;}
  
  /**
   * Stores the enum's number, not the enum itself.
   */
  public final void setValue(SubMode value){value_=value.getNumber();bitField0|=1;}
  public final void setConfig(SubConfig value){config=value;bitField0|=2;}
  public final void setOptions(FeatureSettings value){options=value;bitField0|=4;}
  
  @Override
  public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1){
    MessageMethod initializedMethod=MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
    MessageParser m=null;
    switch(method.ordinal()){
      case 0:return Byte.valueOf((byte)1);
      case 1:return null;
      case 2:return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE,"",new Object[]{"","",SubMode.getVerifier(),"",""});
      case 3:return new ConfigMessage10();
      case 4:return new ConfigMessageBuilder(null);
      case 5:return DEFAULT_INSTANCE;
      // Double-checked locking: the volatile PARSER is read outside and again inside the lock, so
      // racing threads create only one parser.
      case 6:m=PARSER;
        if(m==null){
          synchronized(ConfigMessage10.class){
            m=PARSER;
            if(m==null){m=new DefaultInstanceParser(DEFAULT_INSTANCE);PARSER=m;}
          }
        }
        return m;
    }
    // Ordinals outside 0–6 fall through to reportUnsupported and then return null.
    Logger10.reportUnsupported();
    return null;
  }
  static{GeneratedMessage3.registerDefaultInstance(ConfigMessage10.class,DEFAULT_INSTANCE);}
}
