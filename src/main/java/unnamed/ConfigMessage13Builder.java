/*
 * Fluent builder for ConfigMessage13. Each setter first calls copyOnWrite(), then writes one field
 * of the wrapped instance through a static setter on ConfigMessage13, and returns this so calls
 * can be chained. Several setter names differ from the fields they write: setStatus writes flags,
 * setCount writes the first int and setOffset writes the long value.
 */
package unnamed;

public final class ConfigMessage13Builder extends Builder implements MessageLiteOrBuilder {
    public ConfigMessage13Builder() {
        super(ConfigMessage13.getDefaultInstance());
    }

    public ConfigMessage13Builder setStatus(int i) {
        // copyOnWrite must run before every write so that a shared default or an already built
        // message is never changed in place.
        copyOnWrite();
        ConfigMessage13.setFlags((ConfigMessage13) this.instance, i);
        return this;
    }

    public ConfigMessage13Builder setMessage(String value) {
        copyOnWrite();
        ConfigMessage13.setOtherString((ConfigMessage13) this.instance, value);
        return this;
    }

    public ConfigMessage13Builder setCount(int i) {
        copyOnWrite();
        ConfigMessage13.setFirstInt((ConfigMessage13) this.instance, i);
        return this;
    }

    public ConfigMessage13Builder setTimestamp(long v) {
        copyOnWrite();
        ConfigMessage13.setOtherLong((ConfigMessage13) this.instance, v);
        return this;
    }

    public ConfigMessage13Builder setType(int i) {
        copyOnWrite();
        ConfigMessage13.setSecondInt((ConfigMessage13) this.instance, i);
        return this;
    }

    public ConfigMessage13Builder setOffset(long v) {
        copyOnWrite();
        ConfigMessage13.setLongValue((ConfigMessage13) this.instance, v);
        return this;
    }

    public ConfigMessage13Builder addAllItems(Iterable values) {
        copyOnWrite();
        ConfigMessage13.addAll((ConfigMessage13) this.instance, values);
        return this;
    }

    public ConfigMessage13Builder setName(String value) {
        copyOnWrite();
        ConfigMessage13.setStringValue((ConfigMessage13) this.instance, value);
        return this;
    }

    /**
     * Delegates to the no-argument constructor, so it also starts from the ConfigMessage13 default
     * instance.
     */
    public ConfigMessage13Builder(BuilderAccess access) {
        this();
    }
}
