package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ContentPresenter extends MviViewModel {
   public ContentPresenter(ActionObservableMapper engine, ScopeProvider scopeProvider, DispatchersProvider dispatchersProvider, FilterMenuState filterMenuState, Function1 errorMapper, AnalyticsLogger2 analyticsLogger) {
      // A null argument throws NullPointerException before the base constructor runs.
      // The base takes filterMenuState before dispatchersProvider, the reverse of this
      // constructor's order.
      super(Objects.requireNonNull(engine), Objects.requireNonNull(scopeProvider), Objects.requireNonNull(filterMenuState), Objects.requireNonNull(dispatchersProvider), Objects.requireNonNull(errorMapper), Objects.requireNonNull(analyticsLogger), null, 64, null);
   }
}
