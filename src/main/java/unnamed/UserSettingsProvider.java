package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin no-argument function, shared through INSTANCE, whose result comes from
 * OwnerHost.Component's userSettings call.
 */
public class UserSettingsProvider implements Function0 {
    public static final UserSettingsProvider INSTANCE = new UserSettingsProvider();

    @Override
    public Object invoke() {
        OwnerHost.Component owner = null;
        return owner.userSettings();
    }
}
