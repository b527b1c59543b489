/*
 * Single-method lookup from a ClassId to an object. A shared DEFAULT, built once from an empty
 * map, is reached through Companion.getDefault().
 */
package unnamed;

public interface Provider4 {

    public static final ProviderHolder Companion = ProviderHolder.INSTANCE;

    final class ProviderHolder {
        
        public static final ProviderHolder INSTANCE = new ProviderHolder();

        public static final Provider4 DEFAULT = new NullabilityAnnotationResolver(MapUtils2.emptyMap());

        public final Provider4 getDefault() {
            return DEFAULT;
        }
    }

    Object provide(ClassId s);
}
