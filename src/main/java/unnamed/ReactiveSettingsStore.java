/*
 * Builder that starts from ReactiveSettings' default instance through the BaseBuilder2
 * constructor.
 */
package unnamed;

public final class ReactiveSettingsStore extends BaseBuilder2 implements gjx {
    public ReactiveSettingsStore(BuilderToken token) {
        super(ReactiveSettings.getDefaultInstance());
    }
}
