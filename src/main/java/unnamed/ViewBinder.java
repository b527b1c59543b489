package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;

public final class ViewBinder implements CardPresenter {

    public final TextViewBinding2 binding;
    public final AppCompatActivity activity;

    public ViewBinder(View view) {
        TextViewBinding2 binding = TextViewBinding2.bind(view);
        this.binding = binding;
        this.activity = null;
    }

    /** The screens' setup helper, made over their activity (entity page, search, layout screens). */
    public ViewBinder(AppCompatActivity activity) {
        this.binding = null;
        this.activity = activity;
    }

    @Override
    public Observable bind(FeedLead adapters) {
        // The detail must be a dek; any other type throws ClassCastException.
        AdaptiveCardModel.Element2.DekComponent2 cardPrecondition = (AdaptiveCardModel.Element2.DekComponent2)adapters.detail();
        this.binding.text.setText(cardPrecondition.getText());
        // Binding only sets the text, and the returned stream completes at once without items.
        Observable observable = Observable.empty();
        return observable;
    }

    /** Sets up the screen's action bar (the toolbar its activity set): its up button leads back. */
    public void bind() {
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

}
