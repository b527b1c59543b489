/*
 * Binds a condensed feed card's text to a text view, styles the trailing title as an uppercase
 * blue link, and returns an observable of the link's clicks. The card content is cast to the
 * condensed group item, so any other content type fails with a ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkTextBinder implements CardPresenter {

  public final View view;
  public final LinkTextBinding binding;

  public LinkTextBinder(View itemView) {
    view = Objects.requireNonNull(itemView);
    binding = Objects.requireNonNull(LinkTextBinding.bind(itemView));
  }

  @Override
  public Observable bind(FeedLead container) {
    Objects.requireNonNull(container);
    return bindTextWithLinks(binding, container);
  }

  public final Observable bindTextWithLinks(
      LinkTextBinding binding, FeedLead container) {
    // Each bind creates a new subject, so the observable it returns carries only clicks from this
    // binding.
    EventSubject clicks = PublishSubject.h().f();
    Objects.requireNonNull(clicks);
    MaterialTextView textView = binding.textView;
    Objects.requireNonNull(textView);
    AdaptiveCardModel.GroupItem.Condensed condensed = (AdaptiveCardModel.GroupItem.Condensed) container.getContent();
    TextSpans.setText(
        textView, condensed.getText(), buildSpans(container, clicks));

    return clicks;
  }

  public final List buildSpans(FeedLead container, EventSubject clicks) {
    StylingInfo[] spans = new StylingInfo[3];
    AdaptiveCardModel.GroupItem.Condensed condensed = (AdaptiveCardModel.GroupItem.Condensed) container.getContent();
    int textLength = condensed.getText().length();
    // The title is taken to end the text. For example, a 30-character text with a 12-character
    // title gives titleStart 18, and both title spans get start 18 and 12.
    int titleLength = condensed.getCardStyle().getTitle().length();
    // The title occupies the end of the text.
    int titleStart = textLength - titleLength;

    spans[0] = new StylingInfo(
        new TextSpanStyle3.CaseSpan(CaseMode.UPPERCASE),
        titleStart,
        titleLength);

    // The text appearance covers the whole text, from 0 with the full length.
    spans[1] = new StylingInfo(
        new TextSpanStyle3.AppearanceSpan(
            StyleResourceIds2.Prism_TextAppearance_T10
        ),
        0,
        textLength
    );

    int linkColor = ContextCompat.getColor(view.getContext(), ColorResources5.blue_50);
    // Each tap emits a ComponentAction holding the title, the card's tap action and the container,
    // so subscribers know which card was tapped.
    Function1 onClick = widget -> {
      ((View) widget).getClass();
      clicks.onNext(new ComponentAction(
          new ComponentAction.Action2(condensed.getCardStyle().getTitle(), condensed.getTapAction()),
          container, null, 4, null));
      return Unit.INSTANCE;
    };
    spans[2] = new StylingInfo(
        new TextSpanStyle3.ClickableSpan(
            linkColor,
            false,
            true,
            onClick,
            2,
            null
        ),
        titleStart,
        titleLength
    );
    return CollectionsKt.listOf(spans);
  }
}
