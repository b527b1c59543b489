/*
 * Protobuf-lite builder whose setCount writes through ConfigProto.setVersion after copyOnWrite;
 * the constructor ignores its argument.
 */
package unnamed;

public final class RecordBuilder extends BaseBuilder2 implements MessageLite {

  public final RecordBuilder setCount(final int i) {
    copyOnWrite();
    ConfigProto.setVersion((ConfigProto) instance,  i);
    return this;
  }

  public RecordBuilder(final BaseTrigger type) {
    super(ConfigProto.getDefaultInstance());
  }
}
