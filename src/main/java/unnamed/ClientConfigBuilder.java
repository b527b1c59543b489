/*
 * Fluent builder over a ClientConfig message. It starts from ClientConfig's default instance, and
 * each setter writes one field through a static ClientConfig writer and then returns this for
 * chaining.
 */
package unnamed;

public final class ClientConfigBuilder
extends BaseBuilder2
implements ProtoMessageView {
    /**
     * The marker argument is not stored; it only selects this constructor.
     */
    public ClientConfigBuilder(ClientConfigMarker marker) {
        super(ClientConfig.getDefaultInstance());
    }

    public final ClientConfigBuilder setSource(String str) {
        // Each setter calls ensureMutable before its write; keep that call first in any new setter
        // so the write goes to the builder's own working instance.
        this.ensureMutable();
        ClientConfig.writeSource((ClientConfig)this.instance, str);
        return this;
    }

    public final ClientConfigBuilder setName(String str) {
        this.ensureMutable();
        ClientConfig.writeName((ClientConfig)this.instance, str);
        return this;
    }

    public final ClientConfigBuilder setTitle(String str) {
        this.ensureMutable();
        ClientConfig.writeTitle((ClientConfig)this.instance, str);
        return this;
    }

    public final ClientConfigBuilder setDescription(String str) {
        this.ensureMutable();
        ClientConfig.writeDescription((ClientConfig)this.instance, str);
        return this;
    }

    public final ClientConfigBuilder setLabel(String str) {
        this.ensureMutable();
        ClientConfig.writeLabel((ClientConfig)this.instance, str);
        return this;
    }

    public final ClientConfigBuilder setPayload(ConfigPayload payload) {
        this.ensureMutable();
        ClientConfig.writePayload((ClientConfig)this.instance, payload);
        return this;
    }

    /**
     * The raw long is stored as given, with no unit conversion or range check here.
     */
    public final ClientConfigBuilder setTimestampMillis(long l) {
        this.ensureMutable();
        ClientConfig.writeTimestampMillis((ClientConfig)this.instance, l);
        return this;
    }
}
