/*
 * Declares a component exposing a store and a navigator, built from client dependencies.
 */
package unnamed;

public interface FeatureComponent {
    EventSink4 getStore();

    PlayerPresenter getNavigator();

    interface Builder {
        FeatureComponent build();

        Builder setModule(ClientDependencies dependencies);
    }
}
