/*
 * Supplies an Action6 made by ProfileModule.createAction, via get or the static provideAction.
 */
package unnamed;

public final class ProfileFactory implements Factory2 {
    public final ProfileModule module;

    public ProfileFactory(ProfileModule module) {
        this.module = module;
    }

    public static ProfileFactory create(ProfileModule module) {
        return new ProfileFactory(module);
    }

    public static Action6 provideAction(ProfileModule profileModule) {
        // createAction is invoked on every call, with nothing cached here. Its result is cast to
        // Action6.
        return (Action6) Preconditions3.checkNotNull(profileModule.createAction());
    }

    @Override
    public Action6 get() {
        return provideAction(this.module);
    }
}
