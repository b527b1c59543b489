/*
 * Gets a LoadListener from a ServiceComponent for a PlayerPresenter and passes it through
 * Preconditions3.checkNotNull before the cast.
 */
package unnamed;

public abstract class ResultResolver implements Factory2 {
    public static LoadListener resolveResult(ServiceComponent serviceComponent, PlayerPresenter playerPresenter) {
        return (LoadListener) Preconditions3.checkNotNull(serviceComponent.provideLoadListener(playerPresenter));
    }
}
