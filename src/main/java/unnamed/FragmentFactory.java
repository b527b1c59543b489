package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory implements PreloadableInterface {
    @Override
    public Fragment create(FragmentRequest fragmentRequest) {
        return createFragment((FragmentRequest.Default) fragmentRequest);
    }

    /**
     * The request is not read. Every call builds the fragment from the same fixed input.
     */
    public Fragment createFragment(FragmentRequest.Default request) {
        return EventBuilderFactory.parse("");
    }
}
