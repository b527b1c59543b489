/*
 * Supplies an AudioTrackController on each get call, built from the session read from
 * sessionProvider and the shared Defaults2.EXECUTOR.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AudioTrackProvider implements KeySetProvider {
    public final Provider2 sessionProvider;
    public final Provider2 executorProvider;

    public AudioTrackProvider(Provider2 provider, Provider2 provider2) {
        this.sessionProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        AudioSession session = (AudioSession) this.sessionProvider.get();
        // The executor comes from the static Defaults2.EXECUTOR and passes a provides-style null
        // check before the controller is built.
        BackgroundExecutor executor = Defaults2.EXECUTOR;
        Preconditions.checkNotNullFromProvides(executor);
        return new AudioTrackController(session, executor);
    }
}
