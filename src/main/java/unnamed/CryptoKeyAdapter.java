/*
 * Turns a key message into a cipher primitive. The key's raw bytes feed a KeyedCipher, which is
 * wrapped together with the size read from the key's parameters.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class CryptoKeyAdapter extends KeyManagerBase {
	public CryptoKeyAdapter(Class cls) {
		super(cls);
	}

	@Override
	public final Object createPrimitive(ProtoMessage11 protoMessage11) throws InvalidAlgorithmParameterException,
			InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		// The cast throws ClassCastException if the message is not a KeyProto.
		KeyProto keyProto = (KeyProto) protoMessage11;
		return new CipherPrimitive(new KeyedCipher(keyProto.getKeyValue().toBytes()), keyProto.getParams().getSize());
	}
}
