package unnamed;

/**
 * The shared instance InstanceHolder2 creates; written from it with no members, as no file calls any.
 */
public final class DefaultComponent {
}
