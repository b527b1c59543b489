package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentPresenter extends MviViewModel {
   public ContentPresenter(ActionObservableMapper engine, ScopeProvider scopeProvider, DispatchersProvider dispatchersProvider, FilterMenuState filterMenuState, Function1 errorMapper, AnalyticsLogger2 analyticsLogger) {
      // A null argument throws NullPointerException before the base constructor runs.
      engine.getClass();
      scopeProvider.getClass();
      dispatchersProvider.getClass();
      filterMenuState.getClass();
      errorMapper.getClass();
      analyticsLogger.getClass();
      // The base takes filterMenuState before dispatchersProvider, the reverse of this
      // constructor's order.
      super(engine, scopeProvider, filterMenuState, dispatchersProvider, errorMapper, analyticsLogger, null, 64, null);
   }
}
