/*
 * Builds a deferred Single that yields the navigation action to run. When forced, it picks screen
 * flow B. When onboarding is enabled, it uses a persisted variant if one is present, and otherwise
 * fetches experiments with retries and a timeout. In any other case it yields the default event.
 * Each action emits one event on one of the dispatcher's streams.
 */
package unnamed

import android.content.SharedPreferences

import com.evtetec.experiments.api.model.Experiments

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.concurrent.TimeUnit

class OnboardingNavigationFactory(private val prefs: SharedPreferences, private val dispatcher: Cache2, private val forced: Boolean = false, private val experimentsProvider: ExperimentsProvider, private val timeoutMillis: Long = 3000L) : SingleFactory {

	override fun create(): Single<*> {
		// Deferring reads the preferences and fetches experiments again on each subscription, not
		// once at creation.
		return Single.defer { resolveSource() }
	}

	private fun resolveSource(): SingleSource<*> {
		return when {
			forced -> RxConversions.toSingle(screenFlow(ActivityPresenter.SCREEN_FLOW_B.key))
			PrefsUtils.isOnboardingEnabled(prefs) -> {
				// A persisted variant is used before asking the experiments service
				prefs.getString(KEY_PERSISTED_VARIANT, null)?.let {
					RxConversions.toSingle(selectFlow(it))
				} ?: experimentsProvider.fetchExperiments().retryWhen(RetryWithBackoff2(250, 3))
					.map(::resolveExperimentFlow)
						.timeout(timeoutMillis, TimeUnit.MILLISECONDS)
						.onErrorResumeNext(::fallbackOnError)
			}
			else -> RxConversions.toSingle(defaultFlow())
		}
	}

	private fun resolveExperimentFlow(experiments: Experiments): () -> Unit {
		val variant = experiments.experiments["wpnx-abcn-global-onboarding"]
		return selectFlow(variant?.variantId)
	}

	/**
	 * Fetch failures after the retries, map errors and the timeout all become the completion
	 * action, so the caller still gets a result.
	 */
	private fun fallbackOnError(e: Throwable): SingleSource<() -> Unit> {
		return Single.just(completionFlow())
	}

	/**
	 * Only variants B and C open a screen flow. A missing or unknown variant, such as null when
	 * the experiment is absent, falls back to completion.
	 */
	private fun selectFlow(variantId: String?): () -> Unit {
		return when (variantId) {
			ActivityPresenter.SCREEN_FLOW_B.key, ActivityPresenter.SCREEN_FLOW_C.key -> screenFlow(variantId)
			else -> completionFlow()
		}
	}

	private fun defaultFlow() = ::dispatchDefaultEvent

	private fun screenFlow(screenKey: String?) = { dispatchScreenFlow(screenKey) }

	private fun completionFlow() = ::dispatchCompletion

	private fun dispatchDefaultEvent() {
		dispatcher.deepLinkTargets().emit(AnalyticsEvent2.DeepLinkTarget())
	}

	private fun dispatchScreenFlow(screenKey: String?) {
		dispatcher.screenSelections().emit(AnalyticsEvent2.ScreenSelectedEvent(ActivityPresenter.fromKey(screenKey).key))
	}

	private fun dispatchCompletion() {
		dispatcher.completions().emit(AnalyticsEvent2.CompletionEvent)
	}

	companion object {
		private const val KEY_PERSISTED_VARIANT = "com.evtetec.abcnews.bootstrap.AbcOnboardingExperimentBootstrapOnExitNavigationFunctionFactory.persistedOnboardingVariant"
	}
}
