/*
 * Resolves a BoundedType to a ResolvedType; EmptyResolver.EMPTY throws on null input and returns
 * null for every other type.
 */
package unnamed;

public interface Resolver {

    final class EmptyResolver implements Resolver {
        public static final EmptyResolver EMPTY = new EmptyResolver();

        @Override
        public ResolvedType resolve(BoundedType boundedType) {
            boundedType.getClass();
            return null;
        }
    }

    ResolvedType resolve(BoundedType boundedType);
}
