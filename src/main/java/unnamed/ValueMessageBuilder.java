/*
 * Builds a ValueMessage starting from its default instance. Each setter calls ensureMutable before
 * writing its one int field, then returns the builder so calls can be chained.
 */
package unnamed;

public final class ValueMessageBuilder
    extends BaseBuilder2
    implements MessageMarker {
  public ValueMessageBuilder() {
    super(ValueMessage.getDefaultInstance());
  }

  public ValueMessageBuilder setValueA(int value) {
    ensureMutable();
    ValueMessage.setValueA((ValueMessage) message, value);
    return this;
  }

  public ValueMessageBuilder setValueB(int value) {
    ensureMutable();
    ValueMessage.setValueB((ValueMessage) message, value);
    return this;
  }

  public ValueMessageBuilder setValueC(int value) {
    ensureMutable();
    ValueMessage.setValueC((ValueMessage) message, value);
    return this;
  }

  /**
   * The marker argument is ignored, so this behaves exactly like the no-argument constructor.
   */
  public ValueMessageBuilder(ValueMessageAccessMarker marker) {
    this();
  }
}
