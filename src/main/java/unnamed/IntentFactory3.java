/*
 * Factory2 that supplies an Intent from LocationSettingsDelegate.createSettingsIntent, passed
 * through Preconditions3.requireProvided. get() repeats that call with the stored delegate each
 * time, so it keeps no cached Intent.
 */
package unnamed;

import android.content.Intent;

public final class IntentFactory3 implements Factory2<Intent> {
    public final LocationSettingsDelegate dependency;

    public IntentFactory3(final LocationSettingsDelegate dependency2) {
        this.dependency = dependency2;
    }

    public static IntentFactory3 create(final LocationSettingsDelegate dependency2) {
        return new IntentFactory3(dependency2);
    }

    public static Intent provideIntent(final LocationSettingsDelegate instance) {
        return Preconditions3.requireProvided(instance.createSettingsIntent());
    }

    @Override
    public Intent get() {
        return provideIntent(this.dependency);
    }
}
