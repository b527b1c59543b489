/*
 * Creates new AES-GCM keys from a parameter object: it casts the object to AesGcmKeyParameters,
 * builds the key through AesGcmKeyBuilder, and fills the key bytes from KeyUtil.generate for the
 * requested size.
 */
package unnamed;

/** Builds an AES-GCM key for the given parameters; 24-byte key sizes are rejected. */
public final class AesGcmParametersFactory implements KeyFactory3 {
	@Override
	public final PrimitiveInput newKey(Condition2 format, Integer idRequirement) {
		AesGcmKeyParameters keyFormat = (AesGcmKeyParameters) format;
		KeyManagerEntry entry = AesGcmRegistry.ENTRY;
		// Only a size of 24 is refused, for example 16 or 32 build a key; a 24-byte request goes
		// to KeyTypeEntry.reject, and null is returned if that call comes back.
		if (keyFormat.getKeySizeBytes() != 24) {
			AesGcmKeyBuilder builder = new AesGcmKeyBuilder(null);
			builder.setParameters(keyFormat);
			builder.setIdRequirement(idRequirement);
			builder.setKeyBytes(KeyUtil.generate(keyFormat.getKeySizeBytes()));
			return builder.build();
		}
		KeyTypeEntry.reject("192 bit AES GCM Parameters are not valid");
		return null;
	}
}
