/*
 * Holds a mutable PrimaryValue and a SecondaryValue in two public fields.
 */
package unnamed;

public final class PairHolder {
    public PrimaryValue first;
    public SecondaryValue second;
}
