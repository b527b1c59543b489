/*
 * Binds a body text element from a FeedLead into an ExpandableTextView and turns taps on its text
 * links into ComponentAction events. bind enables expand/collapse only when the body carries a
 * DescriptionState, sets the text appearance and secondary color, and then sets the text with its
 * styling spans. Last, it applies each DescriptionState's line limit and collapsed state. The
 * subject returned by bind is the one every link span pushes its events into, so a caller must
 * subscribe to it to see link taps.
 */
package unnamed

import android.view.View
import com.evtetec.widget.expandabletext.ExpandableTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Binds an expandable text card; clicks on its links are emitted through the returned observable.
 */
class ExpandableTextBinder(
    val view: View,
    config: BinderConfig? = null
) : CardPresenter {

    val binding = ExpandableTextCardBinding.bind(view)

    override fun bind(component: FeedLead): Observable<*> {
        val subject = PublishSubject.h().f()
        val body = component.detail as AdaptiveCardModel.Element2.Body

        // Expansion is switched on only if at least one behavior is a DescriptionState; otherwise
        // the view is left without expand/collapse behavior.
        binding.expandableText.setEnableExpandableBehavior(body.behaviors.any { behavior ->
            behavior is DescriptionState
        })
        applyTextColor()
        bindText(component, subject)

        // Runs after bindText, so the line limit and collapsed state apply to the text already
        // set; with several DescriptionState entries, each call overwrites the previous one and
        // the last one's settings remain.
        body.behaviors.forEach { behavior ->
            if (behavior is DescriptionState) {
                bindExpandableText(binding.expandableText, body, behavior)
            }
        }

        return subject
    }

    fun bindExpandableText(
        expandableView: ExpandableTextView,
        element: AdaptiveCardModel.Element2.Body,
        behavior: DescriptionState
    ) {
        expandableView.setCollapseMaxLines(behavior.maxLines)
        if (behavior.isCollapsed) {
            expandableView.collapse()
        } else {
            expandableView.expand()
        }
        // A null body text is passed on as an empty string.
        expandableView.setExpandableText(element.text ?: "")
    }

    fun applyTextAppearance() {
        binding.expandableText.setTextAppearance(StyleResIds.Prism_TextAppearance_T20_Alternative)
    }

    /**
     * The appearance is applied before the color because a text appearance can carry its own
     * color, which would otherwise replace the themed secondary color.
     */
    fun applyTextColor() {
        applyTextAppearance()
        binding.expandableText.setTextColor(
            ContextUtils.resolveThemeAttribute(
                view.context,
                android.R.attr.textColorSecondary
            )
        )
    }

    fun bindText(component: FeedLead, eventTransformer: EventSubject) {
        val items = buildItems(component, eventTransformer)
        val text = (component.detail as AdaptiveCardModel.Element2.Body).text
        // With no spans or no text, the plain ToolbarHelper path is used; for example, a body that
        // has text but no styles and no links takes this branch.
        if (items.isEmpty() || text.isNullOrEmpty()) {
            ToolbarHelper.applyText(binding.expandableText, text)
        } else {
            binding.expandableText.setText(text, items)
        }
    }

    /**
     * Builds the span list in order: entries from emptyItems first (inserted at index 0), then the
     * body's own styles, then one clickable span per link covering link.start to link.end.
     */
    fun buildItems(
        component: FeedLead,
        eventTransformer: EventSubject
    ): MutableList<StylingInfo> {
        val contentData = component.detail as AdaptiveCardModel.Element2.Body
        val stylingInfoItems = contentData.styles.toMutableList()

        stylingInfoItems.addAll(contentData.links.map { link ->
            StylingInfo(
                createClickListener(link, eventTransformer, component),
                link.start,
                link.end
            )
        })

        val linksItem = emptyItems(contentData).asSequence().filterNotNull().toList()

        stylingInfoItems.addAll(0, linksItem)
        return stylingInfoItems
    }

    fun emptyItems(contentData: AdaptiveCardModel.Element2.Body): ArrayList<StylingInfo> {
        val items = ArrayList<StylingInfo>()
        contentData.text
        return items
    }

    private fun createClickListener(
        link: TextLink,
        eventSubject: EventSubject,
        component: FeedLead
    ): TextSpanStyle3.ClickableSpan {
        // Each link gets its own underlined clickable span, bound to that link and to this
        // FeedLead.
        return TextSpanStyle3.ClickableSpan(underline = true) {
            emitExpandClick(eventSubject, link, component, it)
        }
    }

    private fun emitExpandClick(
        eventSubject: EventSubject,
        link: TextLink,
        component: FeedLead,
        view: View
    ) {
        // The event carries the link's own action, not the body's, together with the FeedLead it
        // came from.
        eventSubject.onNext(ComponentAction(link.action, component))
    }
}
