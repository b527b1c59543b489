/*
 * Holds one mutable label pair reference and has no behavior of its own.
 */
package unnamed;

public final class ServiceHolder2 {
    public LabelPair delegate;
}
