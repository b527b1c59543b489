/*
 * Binds a condensed feed card to its view and returns a stream of tap actions. Title and subtitle
 * text are set, and each is hidden when its text is blank. Decoration depends on one tag: the
 * no-background tag clears the background and text margins, and any other case restores the
 * background and margins captured at construction. Because every bind sets one state or the other,
 * an earlier bind's decoration never carries over.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class CardBinder(view: View) : CardPresenter {
    private val binding = CardBinding.bind(view)
    // The state, not the drawable: setBackgroundColor recolours a colour background in place.
    private val defaultBackground = binding.content.background?.constantState
    /**
     * Stored in the order title, subtitle; `restoreDecoration` zips them with a list in the same
     * order, so both lists must stay aligned.
     */
    private val defaultMargins = listOf(binding.title, binding.subtitle).map {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { params -> params.marginStart to params.marginEnd }
    }

    override fun bind(item: FeedLead): Observable<ComponentAction> = bindCard(binding, item)

    private fun bindCard(cardBinding: CardBinding, item: FeedLead): Observable<ComponentAction> {
        // Throws `ClassCastException` if the lead's detail is not a `Condensed` item.
        val condensed = (item.detail() as AdaptiveCardModel.GroupItem.Condensed)
        cardBinding.title.setMaxLinesFor(condensed.primaryText)
        // The subtitle is the card's detail tags, as the condensed card's footer joins them.
        cardBinding.subtitle.setMaxLinesFor(condensed.detailTags.filter { it.isNotBlank() }.joinToString(""))
        applyDecoration(binding, condensed)
        // Each click on the root emits one `ComponentAction` built from the current item.
        return cardBinding.root.clicks().map { buildItem(condensed, item, it) }
    }

    private fun buildItem(condensed: AdaptiveCardModel.GroupItem.Condensed, item: FeedLead, unit: Unit): ComponentAction {
        // The action pairs the primary text with the tap action and keeps the original lead for
        // the receiver.
        return ComponentAction(ComponentAction.Action(condensed.primaryText, condensed.tapAction), item)

    }

    private fun resetMargins(view: MaterialTextView) {
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = 0
            marginEnd = 0
        }
    }

    private fun setTransparentBackground(cardBinding: CardBinding) {
        // Uses the colour resource `ColorIds.transparent` instead of removing the background
        // drawable.
        cardBinding.content.setBackgroundColor(ContextCompat.getColor(cardBinding.root.context, ColorIds.transparent))
    }

    private fun resetTextMargins(cardBinding: CardBinding) {
        listOf(cardBinding.title, cardBinding.subtitle).forEach { textView ->
            resetMargins(textView)
        }
    }

    private fun restoreDecoration(cardBinding: CardBinding) {
        // `newDrawable` makes a fresh drawable from the saved state, so later recolouring does not
        // alter the default. The background becomes null if the content had none at construction.
        cardBinding.content.background = defaultBackground?.newDrawable()
        listOf(cardBinding.title, cardBinding.subtitle).zip(defaultMargins).forEach { (textView, margins) ->
            textView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = margins.first
                marginEnd = margins.second
            }
        }
    }

    private fun applyDecoration(cardBinding: CardBinding, groupItem: AdaptiveCardModel.GroupItem) {
        // Exact, case-sensitive tag match.
        if (groupItem.tags.contains("decoration:noBackground")) {
            setTransparentBackground(cardBinding)
            resetTextMargins(cardBinding)
        } else {
            restoreDecoration(cardBinding)
        }
    }
}

/** Shows [text] in the view, which is hidden when there is none. */
private fun TextView.setMaxLinesFor(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
}
