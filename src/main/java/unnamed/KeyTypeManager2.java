/*
 * Key factory for a composite key made of a params message and an inner key. createKey builds both
 * parts from the template's two formats and packs them into a VersionedEnvelope with version 0.
 * validateKey checks the params format, the inner key format and the hash type. parseKey reads a
 * ProtoMessage using the shared extension registry.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeManager2 extends KeyFactoryBase {
    public final OuterKeyManager keyFormat;

    public KeyTypeManager2(OuterKeyManager template, Class keyFactoryClazz) {
        super(keyFactoryClazz);
        keyFormat = template;
    }

    @Override
    public final ProtoMessage11 createKey(ProtoMessage11 template) throws GeneralSecurityException {
        ProtoMessage protoMessage = (ProtoMessage) template;
        new ParamsKeyManager();
        ConfigMessage params = ParamsKeyFactory.createParams(protoMessage.getParamsFormat());
        InnerKeyManager innerManager = new InnerKeyManager();
        ProtoMessage11 innerKey = innerManager.keyFactory().createKey(protoMessage.getInnerKeyFormat());
        VersionedEnvelopeBuilder builder = VersionedEnvelope.newBuilder();
        builder.setParams(params);
        builder.setInnerKey((RewardProto) innerKey);
        builder.setVersion(0);
        return (VersionedEnvelope) builder.build();
    }

    @Override
    public final ProtoMessage11 parseKey(ByteString2 byteString) {
        return ProtoMessage.parseFrom(byteString, ExtensionRegistries.get());
    }

    @Override
    public final void validateKey(ProtoMessage11 protoMessage) throws GeneralSecurityException {
        ProtoMessage protoMessage2 = (ProtoMessage) protoMessage;
        // Checks run in order: params, then the inner key format, then the hash type. The first
        // check that throws stops the rest.
        ParamsKeyManager template = new ParamsKeyManager();
        KeyFactoryBase paramsFactory = template.keyFactory();
        ProtoMessage14 params = protoMessage2.getParamsFormat();
        ParamsKeyFactory paramsKeyFactory = (ParamsKeyFactory) paramsFactory;
        paramsKeyFactory.validateParams(params);
        InnerKeyManager innerManager = new InnerKeyManager();
        InnerKeyFactory innerFactory = innerManager.keyFactory();
        innerFactory.validateKey(protoMessage2.getInnerKeyFormat());
        FormatValidators.validate(protoMessage2.getParamsFormat().getHashType());
    }
}
