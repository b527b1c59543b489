/*
 * Fluent builder for RecordMessage that starts from its default instance and sets two byte fields
 * and a record entry.
 */
package unnamed;

public final class ProtoBuilder extends AbstractBuilder implements MessageOrBuilder
{
    public ProtoBuilder(final BuilderAccess access) {
        super(RecordMessage.getDefaultInstance());
    }
    
    public final ProtoBuilder setFirstBytes(final ByteString3 byteString3) {
        // copyOnWrite runs before each write to instance, so it must stay ahead of the static
        // setter call; each setter returns this for chaining.
        this.copyOnWrite();
        RecordMessage.setFirstBytes((RecordMessage)this.instance, byteString3);
        return this;
    }
    
    public final ProtoBuilder setRecord(final RecordEntry recordEntry) {
        this.copyOnWrite();
        RecordMessage.setRecord((RecordMessage)this.instance, recordEntry);
        return this;
    }
    
    public final ProtoBuilder setSecondBytes(final ByteString3 byteString3) {
        this.copyOnWrite();
        RecordMessage.setSecondBytes((RecordMessage)this.instance, byteString3);
        return this;
    }
}
