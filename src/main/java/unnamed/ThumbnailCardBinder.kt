/*
 * Binds one regular adaptive card into a reused card layout and turns its clicks into actions.
 * bind casts the feed item's detail to a regular card and fills in the thumbnail, progress,
 * download status, decoration, texts and badges. Once the visibility of the views is settled, it
 * builds the accessibility description from what is visible and returns one merged stream of menu
 * and card clicks. The constructor records the inflated background state, thumbnail shape and
 * margins of seven views. This lets a card without the no-background decoration undo changes that
 * an earlier card made to the same views.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import io.reactivex.Observable

class ThumbnailCardBinder(view: View) : CardPresenter {
    private val binding = ItemCardBinding.bind(view)
    // The state, not the drawable: setBackgroundColor recolours a colour background in place.
    private val defaultBackground = binding.background.background?.constantState
    /**
     * Captured at construction, before applyCornerRadius can replace the model, so it holds the
     * shape from the layout.
     */
    private val defaultShape = binding.thumbnailImage.shapeAppearanceModel
    /**
     * Must cover every view whose margins applyInnerMargins changes, or the else branch of
     * applyNoBackgroundDecoration leaves that view's decorated margins on the next card.
     */
    private val decoratedViews = listOf(binding.badgeIcon, binding.title, binding.topics, binding.metadata,
        binding.downloadIcon, binding.downloadStatus.statusContainer, binding.thumbnailImage)
    /**
     * Each entry is [top, bottom, start, end] in the same order as decoratedViews, and the restore
     * code reads it by those indexes. The cast throws ClassCastException if a view's parent gives
     * it layout params without margins.
     */
    private val defaultMargins = decoratedViews.map {
        (it.layoutParams as ViewGroup.MarginLayoutParams).run { listOf(topMargin, bottomMargin, marginStart, marginEnd) }
    }

    private fun obtainDrawable(
        UnitPrimary: AdaptiveCardModel.GroupItem.RegularCard,
        feedLead: FeedLead,
        precondition: Unit
    ): ComponentAction = ComponentAction(
        ComponentAction.Action2(
            UnitPrimary.title(),
            UnitPrimary.uri()
        ), feedLead
    )

    private fun contentRegionY2(
        UnitNav: AdaptiveCardModel.GroupItem.RegularCard,
        feedLead: FeedLead,
        precondition: Unit
    ): ComponentAction = ComponentAction(
        ComponentAction.Action2(
            UnitNav.title(),
            DeepLinks.fallbackUri()
        ), feedLead
    )

    private fun mapSecond(function: (Unit) -> ComponentAction, arg: Unit) =
        function.invoke(arg)

    private fun mapFirst(function: (Unit) -> ComponentAction, arg: Unit) =
        function.invoke(arg)

    /**
     * Hides only the text and icon that showDownloadStatus shows; the downloadStatus row is
     * handled separately by updateProgress.
     */
    private fun hideDownloadStatus(item: ItemCardBinding) {
        ToolbarHelper.hide(item.downloadText)
        ToolbarHelper.hide(item.downloadIcon)
    }

    /**
     * For example, null, "" and "  " all give false, so updateContentDescription adds no empty ".
     * " parts.
     */
    private fun hasText(charSequence: CharSequence?) =
        !(charSequence == null || charSequence.isBlank())

    private fun bindItem(item: ItemCardBinding, feedLead: FeedLead): Observable<ComponentAction> {
        // Throws ClassCastException if the feed item's detail is any other kind of card.
        val regularCard = feedLead.detail() as AdaptiveCardModel.GroupItem.RegularCard
        loadThumbnail(item, regularCard)
        updateProgress(regularCard, item, feedLead)
        updateDownloadStatus(item, feedLead)
        applyNoBackgroundDecoration(binding, regularCard)
        ToolbarHelper.setText(item.title, regularCard.title())
        ToolbarHelper.setText(item.topics, joinTopicsF(regularCard))
        ToolbarHelper.setText(item.metadata, joinNonBlankF(regularCard))
        ToolbarHelper.setText(item.durationText, regularCard.durationBadge()?.title)
        bindButtonIcon(regularCard.mediaBadge(), item.actionButton)
        bindTitle(regularCard.availabilityBadge(), item.headline)
        bindBadgeIconDefault(regularCard.availabilityBadge(), item.badgeIcon)
        item.menuButton.visibility = if (regularCard.hasMenu()) View.VISIBLE else View.GONE
        // Runs after every call above has set visibility, because the description reads only views
        // that are VISIBLE at this moment.
        updateContentDescription(item)
        ToolbarHelper.setContentDescription(
            item.contentLayout,
            item.root.context.getString(StringResources6.link)
        )
        // The menu button opens the fallback link, a click on the card itself opens the card's own link.
        val function: (Unit) -> ComponentAction = { unit ->
            contentRegionY2(regularCard, feedLead, unit)
        }
        val observable: Observable<ComponentAction> = ViewClicks.clicks(item.menuButton).map {
            mapSecond(
                function,
                it
            )
        }
        val function1: (Unit) -> ComponentAction = { unit ->
            obtainDrawable(regularCard, feedLead, unit)
        }
        // Both streams stay live for the subscriber, and each click builds a new ComponentAction
        // from the card captured in this bind.
        return Observable.merge(
            observable,
            ToolbarHelper.clicks(item.root).map { mapFirst(function1, it) })
    }

    private fun setVerticalMargins(view: View, margin: Int) {
        // Writing the params back through the setter, rather than only changing the object, is
        // what triggers a relayout with the new margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = margin
        layoutParams.bottomMargin = margin
        view.layoutParams = layoutParams
    }

    private fun setHorizontalMargins(view: View, margin: Int) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        view.layoutParams = layoutParams
    }

    override fun bind(feedLead: FeedLead): Observable<ComponentAction> = bindItem(binding, feedLead)
    private fun updateProgress(regularCard: AdaptiveCardModel.GroupItem.RegularCard, item: ItemCardBinding, feedLead: FeedLead) {
        // The progress bar is passed the personalization value only when it is an AsyncValue; a
        // missing or differently typed entry becomes null through the safe cast.
        if (regularCard.isDownloading()) {
            ToolbarHelper.hide(item.downloadStatus.statusText)
            ToolbarHelper.hide(item.downloadStatus.statusIcon)
            // The status row comes back once the progress has finished.
            bindProgressItem(
                item.progressBar,
                feedLead.personalization()[ProgressStateKey] as? ValueState.AsyncValue
            ) { showContent(item) }
        } else {
            // Not downloading hides the whole status row and the progress bar, so leftovers from a
            // previous card do not show.
            ToolbarHelper.hide(item.downloadStatus.root)
            ToolbarHelper.hide(item.downloadStatus.statusText)
            ToolbarHelper.hide(item.downloadStatus.statusIcon)
            ToolbarHelper.hide(item.progressBar)
        }
    }

    private fun showContent(item: ItemCardBinding) {
        ToolbarHelper.show(item.downloadStatus.root)
        ToolbarHelper.show(item.downloadStatus.statusText)
        ToolbarHelper.show(item.downloadStatus.statusIcon)
        ToolbarHelper.hide(item.progressBar)
    }

    private fun applyCornerRadius(item: ItemCardBinding) {
        // getDimension returns a float pixel value, which is used unrounded as the radius for the
        // rounded corner family.
        val radius = item.root.context.resources.getDimension(DimenIds.card_rounded_image_border_size)
        // The new model is derived from the current one and assigned back, so the thumbnail's
        // other shape settings carry over.
        item.thumbnailImage.apply {
            shapeAppearanceModel = shapeAppearanceModel.v()
                .q(CornerFamily.ROUNDED, radius)
                .m()
        }
    }

    private fun showDownloadStatus(item: ItemCardBinding, textResId: Int, iconResId: Int) {
        item.downloadText.apply {
            text = binding.root.context.getString(textResId)
            ToolbarHelper.show(this)
        }
        item.downloadIcon.apply {
            setImageResource(iconResId)
            ToolbarHelper.show(this)
        }
    }

    private fun updateDownloadStatus(item: ItemCardBinding, feedLead: FeedLead) {
        // A missing entry unwraps to null, and then every condition below is false, so
        // hideDownloadStatus runs.
        val downloadState =
            findEntry(feedLead, DownloadStateKey).unwrap() as DownloadState?

        when {
            // Checked first, so a state that is active shows "downloading" before it is compared
            // with the two completed states.
            downloadState?.active == true -> showDownloadStatus(
                item,
                StringResources6.downloading_text,
                DrawableIds5.icon_sync
            )

            downloadState == DownloadState.COMPLETE_SUCCESS -> showDownloadStatus(
                item,
                StringResources6.downloaded_text,
                DrawableIds5.icon_success_active
            )

            downloadState == DownloadState.COMPLETE_ERROR -> showDownloadStatus(
                item,
                StringResources6.download_error_text,
                DrawableIds5.icon_error
            )

            else -> hideDownloadStatus(item)
        }
    }

    private fun applyInnerMargins(item: ItemCardBinding) {
        // getDimensionPixelSize rounds the dimension to whole pixels, since margins are integers.
        val margin =
            item.root.context.resources.getDimensionPixelSize(DimenIds.card_inner_margin_small)

        // Only the start and end margins change here, so each view keeps its top and bottom
        // margins from the layout.
        listOf(
            item.badgeIcon,
            item.title,
            item.topics,
            item.metadata,
            item.downloadIcon,
            item.downloadStatus.statusContainer
        ).forEach { view ->
            setHorizontalMargins(view, margin)
        }

        // Zeroing all four margins lets the thumbnail reach the card edges once the background is
        // cleared.
        setVerticalMargins(item.thumbnailImage, 0)
        setHorizontalMargins(item.thumbnailImage, 0)
    }

    private fun clearBackground(item: ItemCardBinding) {
        // Replaces the layout's background with a flat transparent colour. This is the case the
        // constant state at field level is there to undo.
        item.background.setBackgroundColor(
            ContextCompat.getColor(
                item.root.context,
                ColorIds.transparent
            )
        )
    }

    private fun applyNoBackgroundDecoration(item: ItemCardBinding, regularCard: AdaptiveCardModel.GroupItem.RegularCard) {
        // Decorations are matched by exact string membership, so any other entry takes the restore
        // branch.
        if ("decoration:noBackground" in regularCard.decorations()) {
            clearBackground(item)
            applyCornerRadius(item)
            applyInnerMargins(item)
        } else {
            // A recycled view gets back the background, corners and margins it was inflated with.
            item.background.background = defaultBackground?.newDrawable()
            item.thumbnailImage.shapeAppearanceModel = defaultShape
            // zip pairs each view with the margins recorded at construction. Both lists come from
            // the same seven views, so no pair is dropped.
            decoratedViews.zip(defaultMargins).forEach { (view, margins) ->
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = margins[0]
                layoutParams.bottomMargin = margins[1]
                layoutParams.marginStart = margins[2]
                layoutParams.marginEnd = margins[3]
                view.layoutParams = layoutParams
            }
        }
    }

    // Joins the texts of the visible views into one description for accessibility.
    private fun updateContentDescription(item: ItemCardBinding) {
        val descriptionBuilder = StringBuilder()
        val descriptions = listOf<CharSequence?>(
            item.title.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
            item.topics.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
            item.metadata.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
            item.downloadText.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
            item.progressBar.takeIf { it.visibility == View.VISIBLE }?.contentDescription
        )
        // For example, a visible title "News" and topics "World", with the other three null or
        // hidden, give "News. World. ", trailing space included.
        descriptions.asSequence()
            .filter { hasText(it) }
            .forEach { descriptionBuilder.append("${it?.toString() ?: ""}. ") }
        item.contentLayout.contentDescription = descriptionBuilder.toString()
    }
    private fun loadThumbnail(item: ItemCardBinding, regularCard: AdaptiveCardModel.GroupItem.RegularCard) {
        // With no aspect ratio, applyAspectRatio is not called for this card.
        regularCard.image().aspectRatio()?.let { applyAspectRatio(item.thumbnailImage, it) }

        val thumbnailUrl = regularCard.thumbnail()?.resolveUrl()
        val backgroundColor = ContextCompat.getColor(
            item.thumbnailImage.context,
            ColorIds.thumbnail_background_color
        )

        // Loading is handed to loadWhenLaidOut with the thumbnail background colour as a drawable
        // and the error placeholder. The lambda receives the Throwable passed to hideOnError.
        ImageLoaderUtils.loadWhenLaidOut(
            item.thumbnailImage,
            thumbnailUrl,
            ColorDrawable(backgroundColor),
            ContextCompat.getDrawable(
                item.thumbnailImage.context,
                DrawableIds5.image_error_placeholder
            )
        ) { hideOnError(item, it) }
    }
    // A thumbnail that fails to load also hides the action button.
    private fun hideOnError(item: ItemCardBinding, throwable: Throwable?) {
        item.actionButton.visibility = View.GONE
    }
}
