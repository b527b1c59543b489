package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final EventSubject searchSubject = PublishSubject.h().f();

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus is cleared right after emitting, so each new focus gain emits again.
        if (hasFocus) {
            this.searchSubject.onNext(SearchAction.SEARCH_TAPPED);
            // A null view still emits and only skips the clearing.
            if (view != null) {
                view.clearFocus();
            }
        }
    }

    public final Observable getSearchSubject() {
        return this.searchSubject;
    }
}
