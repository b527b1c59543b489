/*
 * Fluent builder that starts from ProtoMessage5's default instance. Each setter calls
 * ensureMutable before writing into the message, then returns this for chaining.
 */
package unnamed;

public final class EventBuilder2 extends BaseBuilder2
  implements MessageAccessor {


  public final EventBuilder2 setVersion(int version) {
    super.ensureMutable();
    ProtoMessage5.applyVersion((ProtoMessage5) message, version);
    return (EventBuilder2) this;
  }


  public final EventBuilder2 setPayload(LocalizationSettings config) {
    super.ensureMutable();
    ProtoMessage5.applyConfig((ProtoMessage5) this.message, config);
    return (EventBuilder2) this;
  }


  public EventBuilder2(BuilderParent parent) {
    super(ProtoMessage5.getDefaultInstance());
  }
}
