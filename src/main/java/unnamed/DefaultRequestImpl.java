/*
 * An AbstractRequest that always starts from the default HpkeParams instance.
 */
package unnamed;

public final class DefaultRequestImpl extends AbstractRequest implements MessageInterface {

    public DefaultRequestImpl(HpkeSource paramsSource) {
        super(HpkeParams.getDefaultInstance());
    }
}
