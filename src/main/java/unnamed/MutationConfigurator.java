/*
 * Applies stored values to a PayloadBuilder. configure rebuilds its header with the value in
 * callback and merges it back. It then rebuilds its footer with name and payload and sets it, and
 * finally sets the title from session.
 */
package unnamed;

public final class MutationConfigurator implements MutationStep {

    public final AdFormat callback;
    public final String name;
    public final Payload payload;
    public final String session;

    /**
     * The field callback holds the adFormat argument, while session holds the String parameter
     * named callback.
     */
    public MutationConfigurator(AdFormat adFormat, String name, Payload payload, String callback) {
        this.callback = adFormat;
        this.name = name;
        this.payload = payload;
        this.session = callback;
    }

    @Override
    public final void configure(PayloadBuilder configurator) {
        HeaderBuilder header = (HeaderBuilder) configurator.getHeader().build();
        header.setSession(this.callback);
        configurator.mergeHeader(header);
        FooterBuilder footer = (FooterBuilder) configurator.getFooter().build();
        footer.setName(this.name);
        footer.setPayload(this.payload);
        configurator.setFooter(footer);
        configurator.setTitle(this.session);
    }
}
