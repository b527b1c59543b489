package unnamed;

import android.view.View;

import io.reactivex.Observable;

public final class ViewBinder implements CardPresenter {

    public final TextViewBinding2 binding;

    public ViewBinder(View view) {
        TextViewBinding2 binding = TextViewBinding2.bind(view);
        this.binding = binding;
    }

    @Override
    public Observable bind(FeedLead adapters) {
        // The detail must be a CardContent; any other type throws ClassCastException.
        CardComponent.Item.CardContent cardPrecondition = (CardComponent.Item.CardContent)adapters.detail();
        this.binding.text4.setText(cardPrecondition.getText());
        // Binding only sets the text, and the returned stream completes at once without items.
        Observable observable = Observable.empty();
        return observable;
    }

}
