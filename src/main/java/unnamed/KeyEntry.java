/*
 * Immutable key description that pairs a type URL, its resolved parameters, raw key data, a format
 * and an output prefix type with an optional id requirement. The create factory enforces the
 * pairing of prefix type and id, then resolves the parameters from the type URL. The constructor
 * checks none of this.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyEntry implements RequestSpec {
    public final String typeUrl;
    public final RequestKey parameters;
    public final ByteString3 keyData;
    public final KeyFormatType keyFormat;
    public final outboundStringPrefixTypes outputPrefixType;
    public final Integer idRequirement;

    public KeyEntry(
        String requested,
        RequestKey p,
        ByteString3 keyData,
        KeyFormatType keyFormat,
        outboundStringPrefixTypes outputPrefixType,
        Integer idRequirement) {
      typeUrl = requested;
      parameters = p;
      this.keyData = keyData;
      this.keyFormat = keyFormat;
      this.outputPrefixType = outputPrefixType;
      this.idRequirement = idRequirement;
    }

    public static KeyEntry create(
        String keyTypeUrl,
        ByteString3 key,
        KeyFormatType keyFormat,
        outboundStringPrefixTypes outputPrefixType,
        Integer idRequirement)
        throws GeneralSecurityException {
      // RAW output must have no id requirement, and any other prefix type must have one. For
      // example, RAW with id 5, or a non-RAW type with null, is reported through Errors2.fail and
      // produces no entry.
      if (outputPrefixType == outboundStringPrefixTypes.RAW) {
        if (idRequirement != null) {
          Errors2.fail("Keys with output prefix type raw should not have an id requirement.");
          return null;
        }
      } else {
        if (idRequirement == null) {
          Errors2.fail("Keys with output prefix type different from raw should have an id requirement.");
          return null;
        }
      }
      // Parameters are looked up from the type URL, not passed in by the caller.
      RequestKey proxy = RequestKeys.forTypeUrl(keyTypeUrl);
      return new KeyEntry(keyTypeUrl, proxy, key, keyFormat, outputPrefixType, idRequirement);
    }

    public KeyFormatType getKeyFormat() {
      return keyFormat;
    }

    public outboundStringPrefixTypes getOutputPrefixType() {
      return outputPrefixType;
    }

    public ByteString3 getKeyData() {
      return keyData;
    }

    public Integer getIdRequirementOrNull() {
      return idRequirement;
    }

    public String getTypeUrl() {
      return typeUrl;
    }

    @Override
    public RequestKey getParameters() {
      return parameters;
    }
}
