package unnamed;

/**
 * Declares nothing of its own; every member comes from BaseListener.
 */
public interface Loader extends BaseListener {

    /**
     * Empty subtype of BaseListener.BaseCallback with no added members.
     */
    interface LoaderCallback extends BaseListener.BaseCallback {

    }
}
