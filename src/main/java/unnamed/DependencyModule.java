/*
 * Factory methods that assemble an OnboardingPresenter for a LegacySearchActivity together with
 * its view state, effects, reducer and transformer. provideAde gets the presenter from an
 * activity-scoped ViewModelProvider whose factory defers to createAde, so the presenter is built
 * only when the activity's store has none. Errors raised in the presenter go to the supplied
 * two-argument listener, tagged with the presenter's class name.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;
import com.evtetec.search.libsearch.search.LegacySearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DependencyModule {

	/**
	 * Target of the error callback built in createAde; it only forwards to reportError.
	 */
	public static Unit lambda$createAde$0(Function2 function, Throwable th) {
		return reportError(function, th);
	}

	public static OnboardingPresenter createAde(SearchEffects effects, LegacySearchReducer repository, LegacySearchViewState viewState, ResultTransformer2 transformer, AnalyticsLogger2 analyticsLogger, Function2 function) {
		// The one-argument lambda casts its input to Throwable, so the presenter reports errors
		// without knowing about the tag argument the listener also takes.
		return new OnboardingPresenter(effects, repository, viewState, transformer, given -> lambda$createAde$0(function, (Throwable) given), analyticsLogger);
	}

	/**
	 * Calls the listener with OnboardingPresenter's class name first and the throwable second; a
	 * null throwable fails the check before the listener runs.
	 */
	public static final Unit reportError(Function2 function, Throwable th) {
		Intrinsics.checkNotNullParameter(th, "throwable");
		function.invoke(OnboardingPresenter.class.getName(), th);
		return Unit.INSTANCE;
	}

	public final LegacySearchViewState createPde() {
		// Each call returns a new initial view state whose content is SearchContentState.Idle.
		return new LegacySearchViewState(null, null, null, SearchContentState.Idle.INSTANCE, null, 0, 55, null);
	}

	public final SearchEffects createZae(int i, Item3 item, Courier courier) {
		// item and courier must be non-null; i is a primitive and goes straight to SearchEffects.
		Intrinsics.checkNotNullParameter(item, "parsedLegacyApi");
		Intrinsics.checkNotNullParameter(courier, "urlHelper");
		return new SearchEffects(i, item, courier);
	}

	public final ResultTransformer2 createNbe() {
		return new ResultTransformer2();
	}

	public final OnboardingPresenter provideAde(LegacySearchActivity activity, SearchEffects effects, LegacySearchReducer repository, LegacySearchViewState viewState, ResultTransformer2 transformer, Function2 function2, AnalyticsLogger2 analyticsLogger) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(effects, "effects");
		Intrinsics.checkNotNullParameter(repository, "repository");
		Intrinsics.checkNotNullParameter(viewState, "viewState");
		Intrinsics.checkNotNullParameter(transformer, "transformer");
		Intrinsics.checkNotNullParameter(function2, "onExceptionListener");
		Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsLogger");
		// The lambda only captures the arguments; createAde runs later, if at all, when the
		// provider needs a new instance.
		Function0 creator = () -> createAde(effects, repository, viewState, transformer, analyticsLogger, function2);
		ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(OnboardingPresenter.class, creator).build();
		// ViewModelProvider.get returns the instance already stored for the activity when there is
		// one, so a recreated activity gets the same presenter and this call's arguments are not
		// used for it.
		return new ViewModelProvider(activity, factory).get(OnboardingPresenter.class);
	}

	public final LegacySearchReducer createSde() {
		return new LegacySearchReducer();
	}
}
