package unnamed;

import io.reactivex.Single;

import java.util.Collections;

public final class SingleProvider3 implements SingleSourceProvider {
    @Override
    public Single loadOverflowDetails(FeedLead feedLead) {
        feedLead.getClass();
        return Single.just(Collections.emptyList());
    }
}
