/*
 * Builder that starts from the message returned by ProtoDefaults.getDefaultInstance().
 */
package unnamed;

public final class BuilderAdapter extends BaseBuilder2 implements ProtoMessageOrBuilder {

    public BuilderAdapter(BuilderParams builderParams) {
        super(ProtoDefaults.getDefaultInstance());
    }

}
