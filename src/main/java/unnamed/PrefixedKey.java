/*
 * Immutable key description: type URL, parameters, format, output prefix type and optional id
 * requirement. keyData is not passed in but is looked up from KeyDataRegistry by type URL. The
 * create factory checks how the prefix type and the id requirement fit together before building
 * the key, while the public constructor does no checks.
 */
package unnamed;

public final class PrefixedKey implements Key {
    public final String typeUrl;
    public final ByteInput parameters;
    public final KeyFormat keyFormat;
    public final StatusEnum outputPrefixType;
    public final Integer idRequirement;
    public final ByteHolder keyData;

    public final KeyFormat getKeyFormat() {
        return this.keyFormat;
    }

    public final StatusEnum getOutputPrefixType() {
        return this.outputPrefixType;
    }

    public final ByteInput getParameters() {
        return this.parameters;
    }

    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    public final String getTypeUrl() {
        return this.typeUrl;
    }

    @Override
    public final ByteHolder getKeyData() {
        return this.keyData;
    }

    public PrefixedKey(String typeUrl, ByteInput parameters, KeyFormat keyFormat, StatusEnum outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        // keyData depends only on typeUrl and is set before the other fields.
        this.keyData = KeyDataRegistry.keyDataFor(typeUrl);
        this.parameters = parameters;
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /**
     * RAW with a null id builds a key, and so does a non-RAW type with an id such as 42. RAW with
     * an id, or non-RAW without one, calls Errors2.fail and returns null if fail returns.
     */
    public static PrefixedKey create(String typeUrl, ByteInput parameters, KeyFormat keyFormat, StatusEnum outputPrefixType, Integer idRequirement) {
        if (outputPrefixType != StatusEnum.RAW) {
            if (idRequirement == null) {
                Errors2.fail("Keys with output prefix type different from raw should have an id requirement.");
                return null;
            }
        } else if (idRequirement != null) {
            Errors2.fail("Keys with output prefix type raw should not have an id requirement.");
            return null;
        }

        return new PrefixedKey(typeUrl, parameters, keyFormat, outputPrefixType, idRequirement);
    }
}
