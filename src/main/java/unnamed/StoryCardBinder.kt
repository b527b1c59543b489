/*
 * Binds a cluster-container feed element into a story card. The card gets pinned styling on its
 * root, either a takeover banner or a plain title, an optional icon, a description, a view-more
 * button, and nested items shown through an inner list adapter. The view binding and adapter are
 * created once and reused, so each bind call resets the visibility and colours it touches. Bind
 * returns one stream that merges item actions with view-more clicks, and each action passes
 * through the optional click callback.
 */
package unnamed

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

class StoryCardBinder(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val itemMapper: ItemMapper,
    private val recyclerBinder: RecyclerBinder,
    private val cellMapper: StoryCardCellMapper,
    private val colorResolver: IconColorResolver,
    private val clickCallback: ClickTracking.ClickCallback? = null
) : CardPresenter {

    /**
     * Lives as long as the binder; each bind submits a new list to it, and its actions stream
     * forms part of bind's result.
     */
    private val adapter = OptionsListAdapter<CellModel, ComponentAction>(1, emptySet(), OptionDiffCallback())
    /**
     * Set up once at construction; the shared pool lets inner item views be reused across cards
     * built with the same pool.
     */
    private val binding = BreakingNewsBannerBinding.bind(view).apply {
        root.makeVisible()
        innerRecyclerView.adapter = adapter
        innerRecyclerView.itemAnimator = null
        innerRecyclerView.setRecycledViewPool(recycledViewPool)
    }

    override fun bind(feedLead: FeedLead): Observable<ComponentAction> {
        // The detail must be a ClusterContainer; any other type makes this cast throw
        // ClassCastException.
        val storyCluster = feedLead.getDetail() as AdaptiveCardModel.Element.ClusterContainer
        
        // Extract card metadata
        val inlineContent = storyCluster.header?.actions?.inline?.firstOrNull()
        // Null when the header, its actions or the inline list is missing or empty; a null here
        // hides the view-more button below.
        val targetUrl = inlineContent?.let { Uri.parse(inlineContent.url) }

        // Apply styling and layout
        updateRootStyle(storyCluster)
        bindTitleRow(storyCluster)
        updateTakeoverBanner(storyCluster)
        
        // Bind description text
        binding.cardTitleDescription.setTextOrHide(storyCluster.header?.secondaryText)
        // Must follow the title and description binding, because the spacer shows only when either
        // of those views is visible.
        updateSpacerVisibility()
        
        // Handle "view more" button
        binding.viewMore.setVisibleIf(targetUrl != null)
        // With no title, the button keeps whatever text it had from an earlier bind.
        inlineContent?.title?.let { summaryText ->
            binding.viewMore.text = summaryText
        }

        // Bind nested items
        bindItems(storyCluster)

        // Track interactions
        return Observable.merge<ComponentAction>(
            adapter.actions(),
            binding.viewMore.clicks().map {
                // Each click carries the button's current text and the parsed URL, together with
                // the bound feed item.
                targetUrl?.let { url ->
                    ComponentAction(
                        ComponentAction.Action(
                            binding.viewMore.text.toString(),
                            url
                        ),
                        feedLead
                    )
                }
            }
        )
        .map { action ->
            clickCallback?.onClick(storyCluster.header?.primaryText ?: "") 
            // The callback fires for every action from either source, with the header's primary
            // text or an empty string; the action then passes on unchanged.
            action
        }
    }

    /**
     * Whether the footer shows depends on the header tags, but its colour comes from the footer's
     * own tags; a footer with neither tag keeps its old background.
     */
    private fun updateTakeoverBanner(element: AdaptiveCardModel.Element.ClusterContainer) {
        val takeover = binding.takeoverFooter
        if (element.hasTakeoverStyle()) {
            takeover.show()
            applyWidthMargins(takeover)
            updateBannerBackground(element.footer)
        } else {
            takeover.hide()
        }
    }

    private fun bindTitleRow(element: AdaptiveCardModel.Element.ClusterContainer) {
        val header = element.header
        
        if (element.hasTakeoverStyle()) {
            binding.breakingNewsBanner.show()
            applyWidthMargins(binding.breakingNewsBanner)
            binding.cardTitle.hide()
            updateTakeoverHeader(header)
        } else {
            // Hides every banner part, so a view reused from a takeover card shows only the plain
            // title.
            binding.breakingNewsBanner.hide()
            binding.breakingNewsBannerTitle.hide()
            binding.takeoverBannerImage.hide()
            binding.cardTitle.setTextOrHide(header?.primaryText)
            binding.cardTitle.makeVisible()
        }
        
        // Null when the header, icon or icon name is missing, and a null id hides the icon.
        val iconResId = element.header?.icon?.name?.let(colorResolver::findImageId)
        setIconResource(iconResId)
    }

    private fun AdaptiveCardModel.Element.ClusterContainer.hasTakeoverStyle(): Boolean {
        val tags = header?.tags ?: return false
        // Tags must match exactly; a header without tags never counts as takeover.
        return tags.any { it == "style:takeover" || it == "style:breakingnews" }
    }

    private fun updateRootStyle(element: AdaptiveCardModel.Element.ClusterContainer) {
        // Reassigned on every bind, so an unpinned card clears the colour and padding left by a
        // pinned one.
        var background = R.color.transparent
        var padding = 0
        
        if (element.isPinned()) {
            background = R.color.pinned_background_color
            // getDimension gives pixels as a float; toInt truncates, and the same value pads all
            // four sides.
            padding = binding.root.resources.getDimension(R.dimen.pinned_card_padding).toInt()
        }
        
        binding.root.apply {
            setBackgroundColor(ContextCompat.getColor(context, background))
            setPadding(padding, padding, padding, padding)
        }
    }

    private fun AdaptiveCardModel.Element.ClusterContainer.isPinned(): Boolean {
        return styles.contains("style:pinned-entry")
    }

    private fun updateBannerBackground(header: GroupCardSection?) {
        val takeover = binding.takeoverFooter
        takeover.apply {
            // Breaking news is checked first, so a section carrying both tags gets the
            // breaking-news colour; updateTakeoverHeader uses the same order.
            when {
                header.isBreakingNews() -> setBackgroundColor(
                    ContextCompat.getColor(context, R.color.takeover_breaking_news_background)
                )
                header.isTakeover() -> setBackgroundColor(
                    ContextCompat.getColor(context, R.color.takeover_branded_background)
                )
            }
        }
    }

    private fun updateTakeoverHeader(header: GroupCardSection?) {
        when {
            header.isBreakingNews() -> showBreakingNewsTakeover(header)
            header.isTakeover() -> showBrandedTakeover(header)
        }
    }

    private fun GroupCardSection?.isTakeover(): Boolean = this?.tags?.contains("style:takeover") == true
    private fun GroupCardSection?.isBreakingNews(): Boolean = this?.tags?.contains("style:breakingnews") == true

    private fun showBreakingNewsTakeover(header: GroupCardSection?) = with(binding) {
        breakingNewsBannerTitle.setTextOrHide(header?.primaryText)
        breakingNewsBanner.apply {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.takeover_breaking_news_background)
            )
        }
        takeoverBannerImage.hide()
    }

    private fun showBrandedTakeover(header: GroupCardSection?) = with(binding) {
        val imageUrl = header?.logo?.resolveUrl()
        breakingNewsBannerTitle.hide()
        
        breakingNewsBanner.setBackgroundColor(
            ContextCompat.getColor(breakingNewsBanner.context, R.color.takeover_branded_background)
        )
        
        takeoverBannerImage.bindIfPresent(imageUrl) {
            takeoverBannerImage.loadImage(imageUrl)
        }
    }

    private fun bindItems(element: AdaptiveCardModel.Element.ClusterContainer) {
        // Attach runs only while the inner list has no layout manager; the lambda lets the
        // recycler binder look up the wrapped item at a position.
        if (binding.innerRecyclerView.layoutManager == null) {
            recyclerBinder.attach(
                binding.innerRecyclerView,
                element.listLayout.type
            ) { getItemAt(it) }
        }
        
        val items = element.items.mapItems(adapter, itemMapper) { mapItem(it) }
        adapter.submitList(items)
    }

    private fun setIconResource(resId: Int?) {
        resId?.let {
            binding.cardIcon.show()
            binding.cardIcon.setImageResource(it)
        } ?: binding.cardIcon.hide()
    }

    private fun updateSpacerVisibility() = with(binding) {
        titleBottomSpace.setVisibleIf(
            cardTitle.visibility == View.VISIBLE || 
            cardTitleDescription.visibility == View.VISIBLE
        )
    }

    // Negative horizontal margins stretch the view past the parent's side spacing
    private fun applyWidthMargins(view: View) {
        val screenWidth = view.resources.displayMetrics.widthPixels
        val typedValue = TypedValue()
        view.resources.getValue(
            R.dimen.prism_simple_spacing_width_percent_full,
            typedValue,
            true
        )
        // Reading float requires the resource to be stored as a float fraction of the full width.
        val widthPercent = typedValue.float
        // The minus applies after rounding. With a 1080-pixel screen and 0.9: (1080 - 972) / 2 =
        // 54, giving -54 per side. A fraction of 1 gives 0.
        val horizontalMargin = -(screenWidth - screenWidth * widthPercent).div(2.0).roundDoubleToInt()
        
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Only the side margins change; top and bottom are copied from the current params, and
            // the cast above needs a ConstraintLayout parent.
            setMargins(
                horizontalMargin,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                horizontalMargin,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
    }

    // Helper function to map items
    private fun mapItem(item: ItemWrapper): CellModel {
        return cellMapper.map(item, adapter)
    }

    // Helper function to get item at position
    private fun getItemAt(position: Int): ItemWrapper {
        // The position must fall inside the adapter's current list and that entry's item must be
        // an ItemWrapper, or this throws.
        return adapter.currentList[position].item as ItemWrapper
    }
}
