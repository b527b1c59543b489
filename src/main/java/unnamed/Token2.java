/*
 * Holds a token as five nullable strings: its serialized form, its type, the two parts of its
 * resource and the requestor, with value-based equality, hashing and a readable string form. The
 * constructor stores its arguments without checks, so any field may be null.
 */
package unnamed;

public final class Token2 {

    /**
     * The serialized form of the token.
     */
    public final String serializedToken;

    /**
     * The type of token.
     */
    public final String type;

    /**
     * First part of the resource.
     */
    public final String resourcePrefix;

    /**
     * Second part of the resource.
     */
    public final String resourceSuffix;

    /**
     * The requestor of the token.
     */
    public final String requestor;

    /**
     * resourceSrc is stored as resourcePrefix and resourceDest as resourceSuffix.
     */
    public Token2(String serializedToken, String type, String resourceSrc, String resourceDest, String requestor) {
        this.serializedToken = serializedToken;
        this.type = type;
        this.resourcePrefix = resourceSrc;
        this.resourceSuffix = resourceDest;
        this.requestor = requestor;
    }

    /**
     * Compares the five fields in order and stops at the first difference. A null other, or any
     * object that is not a Token2, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Token2)) {
            return false;
        }
        Token2 token2 = (Token2) other;
        if (!ObjectEquality.areEqual(this.serializedToken, token2.serializedToken)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.type, token2.type)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.resourcePrefix, token2.resourcePrefix)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.resourceSuffix, token2.resourceSuffix)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.requestor, token2.requestor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. With only serializedToken "a" set (hash 97), the running value
        // goes 3007, 93217, 2889727 and returns 89581537. With only requestor "a" set, the result
        // is 97.
        int result = (this.serializedToken == null ? 0 : this.serializedToken.hashCode()) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.resourcePrefix == null ? 0 : this.resourcePrefix.hashCode())) * 31;
        result = (result + (this.resourceSuffix == null ? 0 : this.resourceSuffix.hashCode())) * 31;
        return result + (this.requestor != null ? this.requestor.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the output Token and shows resourcePrefix and resourceSuffix side by side under a
        // single resource= label. Null fields print as null.
        return "Token(serializedToken=" + this.serializedToken + ", type=" + this.type + ", resource=" + this.resourcePrefix + "" + this.resourceSuffix + ", requestor=" + this.requestor + ')';
    }
}
