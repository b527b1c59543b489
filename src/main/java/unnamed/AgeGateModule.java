package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;

/**
 * Builds the bootstrap's age-gate step from the bootstrap task's parts (AgeGateBootstrapFactory's
 * providers): the age-gating session's states, the start's work and exit, the link navigator, the
 * activity's update prompt and what runs when the step has nothing else to do.
 */
public final class AgeGateModule {
    public final AgeGateBootstrap provideBootstrap(AgeGatingDependencies ageGatingDependencies, SingleFactory exit, Courier courier,
                                                   AgeGateNavigator navigator, ActivityComponent activityComponent,
                                                   Completable work, Function0 onFinished) {
        return new AgeGateBootstrap(ageGatingDependencies.getOutput(), activityComponent, work, exit, navigator, onFinished, courier);
    }
}
