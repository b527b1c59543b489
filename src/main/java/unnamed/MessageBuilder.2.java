/*
 * Builder for an OffsetRange message that starts from its default instance. Each setter runs
 * copyOnWrite first, then writes one field of the held instance, and returns this so calls can
 * chain.
 */
package unnamed;

public final class MessageBuilder extends AbstractCoreModule implements CoreModuleContract {
   public MessageBuilder(SourceConfig config) {
      super(OffsetRange.getDefaultInstance());
   }

   public final MessageBuilder setStartOffset(int value) {
      this.copyOnWrite();
      OffsetRange.setStartOffset((OffsetRange)this.instance, value);
      return this;
   }

   public final MessageBuilder setEndOffset(int value) {
      this.copyOnWrite();
      OffsetRange.setEndOffset((OffsetRange)this.instance, value);
      return this;
   }

}
