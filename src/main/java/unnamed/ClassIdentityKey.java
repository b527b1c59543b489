/*
 * Options key whose instances all equal one another, hashed from the class itself.
 */
package unnamed;

public final class ClassIdentityKey implements UsageReportingApiClient.Options {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassIdentityKey;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(ClassIdentityKey.class);
    }
}
