/*
 * Creates news feed fragments from named fragment requests, using each request's name.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory2 implements FragmentProvider {
    @Override
    public Fragment create(FragmentRequest fragmentRequest) {
        // Any request that is not FragmentRequest.Named fails here with ClassCastException.
        return createCardFragment((FragmentRequest.Named) fragmentRequest);
    }

    public Fragment createCardFragment(FragmentRequest.Named cardRequest) {
        cardRequest.getClass();
        return NewsFeedFactory.createNewsFeed(cardRequest.getName());
    }
}
