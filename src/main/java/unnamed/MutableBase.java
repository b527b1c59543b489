/*
 * Abstract ComponentBundle subtype that reuses the base flags as its defaults and declares a
 * builder taking a client config.
 */
package unnamed;

public abstract class MutableBase extends ComponentBundle {
    public static final int defaultFlags = ComponentBundle.baseFlags;

    public interface Builder {
        MutableBase build();

        Builder setOption(ClientConfig option);
    }
}
