package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory2 implements FragmentProvider {
    @Override
    public Fragment createFragment(FragmentRequest fragmentRequest) {
        return createCardFragment((FragmentRequest.CardRequest) fragmentRequest);
    }

    public Fragment createCardFragment(FragmentRequest.CardRequest cardRequest) {
        cardRequest.getClass();
        return NewsFeedFactory.createNewsFeed(cardRequest.getUrl());
    }
}
