/*
 * Binds a component-detail card whose inner list holds placeholder cards. bind sets the title and
 * an optional view-more button from the header's first image, then refills the reused inner
 * adapter with three placeholders. It returns the adapter's events merged with view-more clicks,
 * which are mapped to link events.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisibleIf
import com.evtetec.model.core.ContentFactory
import com.evtetec.pinwheel.DefaultDiffer
import com.evtetec.pinwheel.buildCardList
import com.evtetec.pinwheel.v2.PinwheelDataAdapter
import com.evtetec.prism.card.CardBinder
import com.evtetec.prism.card.CardContent
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardEvent
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail.ComponentDetailVariant
import com.evtetec.prism.card.ComponentDetail.ComponentDetailVariant.ComponentDetailCard
import com.evtetec.prism.cards.ui.PlaceholderItem
import com.evtetec.prism.cards.ui.layoutmanager.GroupRecyclerViewStylist
import com.dtci.prism.abcnews.databinding.CardBindingFactory
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AbcComponentFeedGroupPlaceholderCardBinder(view: View, private val componentCatalog: ComponentCatalog, private val  groupRecyclerViewStylist : GroupRecyclerViewStylist) : CardBinder<ComponentDetailCard> {
    private val feedAdapter = PinwheelDataAdapter<CardContent<*>, CardEvent>(1, emptyList(), DefaultDiffer())
    private val binding = CardBindingFactory.bind(view).cardBinding

    init {
        binding.apply {
            innerRecyclerView.adapter = feedAdapter
            innerRecyclerView.itemAnimator = null
        }
    }

    override fun bind(data: CardData<ComponentDetailCard>): Observable<CardEvent> {
        val componentDetailCard = data.componentDetail
        // The view-more link comes from the url of the first header image. It is null when the
        // header, the image collection or the image list is missing or empty.
        val viewMoreUri = componentDetailCard.header?.imageCollection?.images?.firstOrNull()?.let { Uri.parse(it.url) }

        // This uses plain let rather than ?.let, so a missing header passes null to setTextOrGone
        // instead of skipping the call.
        componentDetailCard.header?.title.let {
            binding.cardTitle.setTextOrGone(it)
        }
        binding.viewMore.setVisibleIf(viewMoreUri != null)

        // Only a present caption replaces the button text; otherwise the existing text is kept.
        componentDetailCard.header?.imageCollection?.images?.firstOrNull()?.caption?.let { viewMoreCaption ->
            binding.viewMore.text = viewMoreCaption
        }
        // This overrides the visibility set above and also hides the button when the parsed Uri
        // equals Uri.EMPTY.
        binding.viewMore.setVisibleIf(viewMoreUri != null && viewMoreUri != Uri.EMPTY)

        setupRecyclerView(componentDetailCard)

        return Observable.merge(
            feedAdapter.eventStream(),
            binding.viewMore
                .clicks()
                .map {
                    // The link label is read from the button text at click time, so it reflects
                    // any caption set during bind.
                    if (viewMoreUri != null) CardEvent(CardEvent.Link(binding.viewMore.text.toString(), viewMoreUri), data) else null
                }
        )
    }

    /**
     * Builds one inline placeholder keyed by its index; for example, index 2 gives id "2" and
     * PlaceholderItem("2", 2).
     */
    private fun createPlaceholderCard(index: Int) =
        CardData.CardDataItem(
            componentDetail = ComponentDetailVariant.ComponentDetailPlaceholder(index.toString()),
            format = CardFormat.INLINE,
            content = ContentFactory.create(PlaceholderItem("${index}", index))
        )

    private fun setupRecyclerView(componentDetailCard: ComponentDetailCard) {
        val layoutModel = componentDetailCard.layout
        groupRecyclerViewStylist.applyStyle(binding.innerRecyclerView,
            layoutModel.style,
            layoutModel.width?.value,
            { index -> feedAdapter.currentList[index].value })
        val data =
            (0..2).map(::createPlaceholderCard)
        feedAdapter.submitList(buildCardList(data, feedAdapter, componentCatalog))
    }
}
