/*
 * Builds an EntryMessage from its default instance and ignores the EntryParams argument. setEntry
 * calls copyOnWrite, then stores the built EntryValue.
 */
package unnamed;

public final class EntryBuilder extends BaseBuilder2 implements LiteMessageBuilder {
    public EntryBuilder(EntryParams entryParams) {
        super(EntryMessage.getDefaultInstance());
    }

    public final EntryBuilder setEntry(MessageBuilder2 builder2) {
        copyOnWrite();
        EntryMessage.setEntry((EntryMessage) instance, (EntryValue) builder2.build());
        return this;
    }
}
