/*
 * Returns the presenter held by a non-null AppComponent3.
 */
package unnamed;

public final class ResultExtractor3 {
    public final Presenter extractResult(AppComponent3 component) {
        component.getClass();
        return component.getPresenter();
    }
}
