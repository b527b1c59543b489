/*
 * Emits SEARCH_TAPPED on a serialized PublishSubject each time the view gains focus, then clears
 * the focus so the next tap can gain it again. Losing focus, including the clear itself, emits
 * nothing.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * Serialized so onNext calls from different threads do not overlap; subscribers see only
     * events after they subscribe.
     */
    public final Subject searchSubject = PublishSubject.create().toSerialized();

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.searchSubject.onNext(SearchAction.SEARCH_TAPPED);
            if (view != null) {
                view.clearFocus();
            }
        }
    }

    public final Observable getSearchSubject() {
        return this.searchSubject;
    }
}
