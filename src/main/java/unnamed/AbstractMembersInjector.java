/*
 * Passes a component bundle to an activity's own dependency-binding method, so the activity
 * receives its dependencies from the injector.
 */
package unnamed;

import dagger.MembersInjector;

public abstract class AbstractMembersInjector implements MembersInjector {
    public static void injectInstance(MviActivity2 mviActivity, ComponentBundle componentBundle) {
        mviActivity.bindDependencies(componentBundle);
    }
}
