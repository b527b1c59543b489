/*
 * Builder for ConfigMessage7 that starts from the message's default instance. Each setter calls
 * copyOnWrite before it writes to the instance, then returns this so calls can be chained. The
 * setter names differ from the message setters they call: setCount writes the version, setDetails
 * the status, setOptions the type and setLabel the name.
 */
package unnamed;

public final class ConfigProtoBuilder extends BaseBuilder2 implements ProtoMessageOrBuilder {
  public ConfigProtoBuilder(BuilderToken p0) {
    super(ConfigMessage7.getDefaultInstance());
  }

  public final ConfigProtoBuilder setCount(int value) {
    copyOnWrite();
    ConfigMessage7.setVersion((ConfigMessage7) this.instance, value);
    return this;
  }

  public final ConfigProtoBuilder setDetails(RequestSpec value) {
    copyOnWrite();
    ConfigMessage7.setStatus((ConfigMessage7) this.instance, value);
    return this;
  }

  public final ConfigProtoBuilder setOptions(RequestConfig4 value) {
    copyOnWrite();
    ConfigMessage7.setType((ConfigMessage7) this.instance, value);
    return this;
  }

  public final ConfigProtoBuilder setLabel(String value) {
    copyOnWrite();
    ConfigMessage7.setName((ConfigMessage7) this.instance, value);
    return this;
  }
}
