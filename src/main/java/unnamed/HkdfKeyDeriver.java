package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HkdfKeyDeriver {
  public final ECPublicKey publicKey;

  public HkdfKeyDeriver(ECPublicKey publicKey) {
    this.publicKey = publicKey;
  }

  public final BytePair deriveKeyMaterial(
      String macAlgo, byte[] salt, byte[] info, int size, int ecPointFormat)
      throws GeneralSecurityException {
    // Generate an ephemeral key pair and compute the shared secret.
    ECParameterSpec params = publicKey.getParams();
    KeyPair keyPair = EcKeyUtil.generateKeyPair(params);
    ECPublicKey senderPublic = (ECPublicKey) keyPair.getPublic();
    byte[] sharedSecret =
        EcKeyUtil.computeSecret((ECPrivateKey) keyPair.getPrivate(), publicKey);

    // Create the input key material from the sender's public point and the sharedSecret
    byte[] senderPublicBytes =
        EcKeyUtil.encodePoint(
            senderPublic.getParams().getCurve(),
            ecPointFormat,
            senderPublic.getW());
    byte[] ikm = ByteArrays.concat(senderPublicBytes, sharedSecret);


    // Start a MAC using the macAlgo.
    Mac mac = Providers.macFactory.createMac(macAlgo);
    // Make sure the output isn't too long.
    if (size > 255 * mac.getMacLength()) {
      SecurityChecks.fail("size too large");
      return null;
    }

    // Compute the pseudo-random key. It is the authenticator of the input keying material.
    if (salt == null || salt.length == 0) {
      mac.init(new SecretKeySpec(new byte[mac.getMacLength()], macAlgo));
    } else {
      mac.init(new SecretKeySpec(salt, macAlgo));
    }
    byte[] prk = mac.doFinal(ikm);

    // Compute the output keying material by iteratively applying the MAC.
    byte[] result = new byte[size];
    int ctr = 1;
    int pos = 0;
    mac.init(new SecretKeySpec(prk, macAlgo));
    byte[] digest = new byte[0];
    while (true) {
      mac.update(digest);
      mac.update(info);
      mac.update((byte) ctr);
      digest = mac.doFinal();
      if (pos + digest.length < size) {
        System.arraycopy(digest, 0, result, pos, digest.length);
        pos += digest.length;
        ctr++;
      } else {
        System.arraycopy(digest, 0, result, pos, size - pos);
        break;
      }
    }
    return new BytePair(senderPublicBytes, result);
  }
}
