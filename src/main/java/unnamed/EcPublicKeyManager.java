/*
 * Turns a stored EC public key message into an ECIES encrypter. It maps the key's curve type to
 * standard curve parameters, rebuilds the public point from its X and Y bytes, and checks that the
 * point lies on the curve. The EC KeyFactory then builds a Java key from it. The HKDF salt and
 * hash, the point format and the DEM template from the key's parameters configure the encrypter.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

public final class EcPublicKeyManager extends KeyManagerBase {
    public EcPublicKeyManager(Class cls) {
        super(cls);
    }

    @Override  // unnamed.KeyManagerBase
    public final Object createPrimitive(ProtoMessage11 mes) throws GeneralSecurityException {
        EcPublicKeyProto pubKey = (EcPublicKeyProto)mes;

        EcKeyParams pubParams = pubKey.getParams();
        KemParams curve = pubParams.getKemParams();

        int curve2 = EcUtil.toCurve(curve.getCurveType());

        byte[] xArr = pubKey.getX().toByteArray();
        byte[] yArr = pubKey.getY().toByteArray();

        ECParameterSpec params = CurveSpecs.getCurveSpec(curve2);
        // Sign 1 reads the coordinate bytes as unsigned big-endian, so a leading byte of 0x80 or
        // more still gives a positive coordinate.
        ECPoint point = new ECPoint(new BigInteger(1, xArr), new BigInteger(1, yArr));

        // Runs before the key is created, so a point off the curve stops here and is never used
        // for encryption.
        PointValidator.checkPointOnCurve(point, params.getCurve());

        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, params);

        KeyFactory factory = (KeyFactory)Providers.KEY_FACTORY.getInstance("EC");
        ECPublicKey pubKey2 = (ECPublicKey)factory.generatePublic(keySpec);

        DemHelper hashParams = new DemHelper(pubParams.getDemParams().getDemTemplate());

        return new EciesEncrypter(pubKey2, curve.getHkdfSalt().toByteArray(), EcUtil.toHmacAlgorithm(curve.getHkdfHashType()), EcUtil.toPointFormat(pubParams.getPointFormat()), hashParams);
    }
}
