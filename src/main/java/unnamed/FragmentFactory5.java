/*
 * Creates a screen fragment from a request's route. The request must be a
 * FragmentRequest.Destination; any other type fails the cast.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory5 implements ScreenFragmentFactory {
    @Override
    public Fragment create(FragmentRequest request) {
        return this.createFragment((FragmentRequest.Destination) request);
    }

    public Fragment createFragment(FragmentRequest.Destination request) {
        request.getClass();
        return ScreenFragments.newInstance(request.getRoute());
    }
}
