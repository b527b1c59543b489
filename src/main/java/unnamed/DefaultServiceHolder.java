/*
 * Static accessor that hands out the shared DefaultServiceFactory.INSTANCE typed as Factory2, so
 * every caller gets the same object.
 */
package unnamed;

public abstract class DefaultServiceHolder {
    public static Factory2 getDefaultService() {
        return DefaultServiceFactory.INSTANCE;
    }
}
