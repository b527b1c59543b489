/*
 * Interface with no methods; Default is its one shared instance.
 */
package unnamed;

public interface EmptyMarker {

    final class Default implements EmptyMarker {
        public static final Default INSTANCE = new Default();
    }
}
