package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory implements PreloadableInterface {
    @Override
    public Fragment create(FragmentRequest fragmentRequest) {
        return createFragment((FragmentRequest.Default) fragmentRequest);
    }

    /**
     * The settings page named {@code name}: the settings host adds it under that name as its tag,
     * which is how the host finds it again (SettingsHostNavigator).
     */
    public static Fragment create(String name) {
        return new SettingsScreen();
    }

    /**
     * The request is not read. Every call builds the fragment from the same fixed input.
     */
    public Fragment createFragment(FragmentRequest.Default request) {
        return EventBuilderFactory.parse("");
    }
}
