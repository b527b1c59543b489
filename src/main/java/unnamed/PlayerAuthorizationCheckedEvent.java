/*
 * Immutable event recording the outcome of a player authorization check. It holds a signpost id,
 * the authentication type, the provider and identity, a token with its type, and the resource.
 * equals, hashCode and toString each cover all seven fields, so events built from equal values
 * compare equal and hash alike.
 */
package unnamed;

public final class PlayerAuthorizationCheckedEvent implements EntityEvent {

    /**
     * Dereferenced directly in hashCode, so it must be non-null, as must authenticationType.
     */
    public final String signpostId;

    public final String authenticationType;

    public final String authenticatedProvider;

    public final String authenticatedIdentity;

    public final String token;

    public final String tokenType;

    public final String resource;

    public PlayerAuthorizationCheckedEvent(String signpostId, String authenticationType, String authenticatedProvider, String authenticatedIdentity, String token, String tokenType, String resource) {
        this.signpostId = signpostId;
        this.authenticationType = authenticationType;
        this.authenticatedProvider = authenticatedProvider;
        this.authenticatedIdentity = authenticatedIdentity;
        this.token = token;
        this.tokenType = tokenType;
        this.resource = resource;
    }

    public final String getAuthenticatedIdentity() {
        return this.authenticatedIdentity;
    }

    public final String getAuthenticatedProvider() {
        return this.authenticatedProvider;
    }

    public final String getAuthenticationType() {
        return this.authenticationType;
    }

    public final String getResource() {
        return this.resource;
    }

    public final String getSignpostId() {
        return this.signpostId;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public int hashCode() {
        // Only signpostId and authenticationType are hashed without a null check; each of the five
        // later fields adds 0 when null. Example: with those five null and hash codes s and a,
        // each step multiplies by 31, giving (31s + a) × 31^5 in wrapping int arithmetic.
        int hash = ((this.signpostId.hashCode() * 31) + this.authenticationType.hashCode()) * 31;
        String str = this.authenticatedProvider;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.authenticatedIdentity;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.token;
        int hash4 = (hash3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.tokenType;
        int hash5 = (hash4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.resource;
        return hash5 + (str5 != null ? str5.hashCode() : 0);
    }

    public String toString() {
        // All fields, including the token, appear in the text as they are.
        return "PlayerAuthorizationCheckedEvent(signpostId=" + this.signpostId + ", authenticationType=" + this.authenticationType + ", authenticatedProvider=" + this.authenticatedProvider + ", authenticatedIdentity=" + this.authenticatedIdentity + ", token=" + this.token + ", tokenType=" + this.tokenType + ", resource=" + this.resource + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerAuthorizationCheckedEvent)) {
            return false;
        }
        PlayerAuthorizationCheckedEvent playerAuthorizationCheckedEvent = (PlayerAuthorizationCheckedEvent) object;
        // Compares the fields in declaration order and stops at the first mismatch.
        return ObjectEquality.equal(this.signpostId, playerAuthorizationCheckedEvent.signpostId) && ObjectEquality.equal(this.authenticationType, playerAuthorizationCheckedEvent.authenticationType) && ObjectEquality.equal(this.authenticatedProvider, playerAuthorizationCheckedEvent.authenticatedProvider) && ObjectEquality.equal(this.authenticatedIdentity, playerAuthorizationCheckedEvent.authenticatedIdentity) && ObjectEquality.equal(this.token, playerAuthorizationCheckedEvent.token) && ObjectEquality.equal(this.tokenType, playerAuthorizationCheckedEvent.tokenType) && ObjectEquality.equal(this.resource, playerAuthorizationCheckedEvent.resource);
    }
}
