package unnamed;

/**
 * The shared instance MotFactoryHolder creates; written from it with no members, as no file calls any.
 */
public final class MotFactory {
}
