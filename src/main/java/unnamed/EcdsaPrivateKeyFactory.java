/*
 * Builds a HybridDecrypt from a stored hybrid private key message. The curve, salt, hash type and
 * point format come from the parameters on the key's public half. The private key comes from the
 * key value bytes, and the DEM helper from the AEAD DEM parameters.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

public final class EcdsaPrivateKeyFactory extends KeyManagerBase {
    public EcdsaPrivateKeyFactory(Class keyClass) {
        super(keyClass);
    }

    @Override
    public final Object createKey(ProtoMessage protoMessage) throws GeneralSecurityException {
        HybridPrivateKey privateKey = (HybridPrivateKey) protoMessage;
        HybridParams params = privateKey.getPublicKey().getParams();
        KemParams kemParams = params.getKemParams();
        ECPrivateKey key = EcKeys.privateKeyFrom(HybridUtil.toCurveType(kemParams.getCurveType()), privateKey.getKeyValue().toByteArray());
        DemHelper demHelper = new DemHelper(params.getDemParams().getAeadDem());
        return new HybridDecrypt(key, kemParams.getSalt().toByteArray(), HybridUtil.toHmacAlgorithm(kemParams.getHashType()), HybridUtil.toPointFormat(params.getPointFormat()), demHelper);
    }
}
