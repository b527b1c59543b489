/*
 * Module methods that create a FlowPresenter, a new FlowStore and a new FlowRouter. They also
 * obtain an activity-scoped DefaultBufferedSource view model whose errors are forwarded to a
 * Function2 handler, tagged with the view model's class name.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelModule3 {

    public final FlowPresenter providePresenter(FlowView view, FlowEvents events, InputValidator validator, Courier courier) {
        return new FlowPresenter(view, events, validator, courier);
    }

    public final FlowStore provideStore() {
        return new FlowStore();
    }

    public final FlowRouter provideRouter() {
        return new FlowRouter();
    }

    public final DefaultBufferedSource provideViewModel(FragmentActivity activity, FlowPresenter presenter, FlowRouter controller, FlowStore store, FlowState state, Function2 errorHandler, AnalyticsLogger2 logger) {
        // The initializer runs only when the activity's ViewModelStore holds no
        // DefaultBufferedSource yet; on later calls the stored instance is returned and the
        // arguments passed here go unused.
        Function0 viewModelInitializer = () -> createViewModel(presenter, controller, store, state, logger, errorHandler);

        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder()
                .addInitializer(DefaultBufferedSource.class, viewModelInitializer)
                .build();

        return new ViewModelProvider(activity, factory).get(DefaultBufferedSource.class);
    }

    public static DefaultBufferedSource createViewModel(FlowPresenter presenter, FlowRouter controller, FlowStore store, FlowState state, AnalyticsLogger2 logger, Function2 errorHandler) {
        // The error callback adapts a one-argument consumer to errorHandler by casting each value
        // to Throwable.
        return new DefaultBufferedSource(presenter, controller, store, state, error -> reportError(errorHandler, (Throwable) error), logger);
    }

    public static final Unit reportError(Function2 errorHandler, Throwable error) {
        errorHandler.invoke(DefaultBufferedSource.class.getName(), error);
        return Unit.INSTANCE;
    }
}
