/*
 * Builds an EventListener4 on demand by taking an ActivityHelper and an Intent from their
 * providers and handing both, with the held LocationSettingsDelegate, to createSettingsAction. The
 * result is passed through Preconditions3.checkProvided before it is returned. The static create
 * and provideIntentResult methods give the same wiring without an instance.
 */
package unnamed;

import android.content.Intent;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentResultFactory implements Factory2 {
  public final LocationSettingsDelegate module;

  public final Provider<ActivityHelper> sessionProvider;

  public final Provider<Intent> intentProvider;

  public IntentResultFactory(LocationSettingsDelegate module,
      Provider<ActivityHelper> sessionProvider, Provider<Intent> intentProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public EventListener4 get() {
    // Both providers are asked again on every call, so nothing is cached between calls.
    return provideIntentResult(module, sessionProvider.get(), intentProvider.get());
  }

  public static IntentResultFactory create(LocationSettingsDelegate module,
      Provider<ActivityHelper> sessionProvider, Provider<Intent> intentProvider) {
    return new IntentResultFactory(module, sessionProvider, intentProvider);
  }

  public static EventListener4 provideIntentResult(LocationSettingsDelegate module,
      ActivityHelper session, Intent intent) {
    return Preconditions3.checkProvided(module.createSettingsAction(session, intent));
  }
}
