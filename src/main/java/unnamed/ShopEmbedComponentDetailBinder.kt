/*
 * Draws a shop product card in Compose from a component's data. Bind passes the data to
 * ShopEmbedView, which takes the first Product and lays out, top to bottom: a single image or a
 * swipeable gallery with a discount badge, the title and byline, the price, a metadata line, an
 * optional description, and an action button. The action button dispatches the single offer's link
 * through actionDispatcher. With more than one offer it opens a retailer dialog instead, and the
 * chosen retailer is dispatched the same way. The metadata line is built by several append helpers
 * that share one AnnotatedString.Builder, so the order in which they are called sets the order of
 * the text.
 */
package unnamed

import android.content.Context
import android.webkit.WebSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date
import kotlinx.coroutines.launch

/**
 * clock gives the current time and is passed on to the expiration-date helper; the default makes a
 * new Date on every call.
 */
class ShopEmbedComponentDetailBinder(
    private val actionDispatcher: PlaybackStatus,
    private val clock: () -> Date = { Date() },
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(data: ComponentData) {
        ShopEmbedView(data)
    }

    // The remembered dialog flag is kept in composition memory only, since this is remember and
    // not rememberSaveable, so an open dialog is not restored after the activity is recreated.
    @Composable
    private fun ShopEmbedView(s: ComponentData) {
        // Whether the retailer selection dialog is shown
        val state = remember { mutableStateOf(false) }
        // Throws if content is not a ShopEmbedComponent, if its list is empty, or if the first
        // entry is not a Product; any entries after the first are ignored.
        val c1 = (s.content as ShopEmbedComponent).content.first() as ShopEmbedComponent.Product

        Column(
            modifier = Modifier
                .clip(AppShapes.medium)
                .background(AppTheme3.colors.shopEmbed.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Render product image(s) or gallery
            if (c1.images.isNotEmpty()) {
                // The Box stacks its children, so the badge added after the images draws over
                // them, and the credit can be aligned to the bottom-end corner.
                Box(
                    modifier = Modifier.testTag("shopEmbed"),
                ) {
                    // Exactly one image shows a static image plus an optional credit; two or more
                    // use the pager, which never shows the credit.
                    if (c1.images.size == 1) {
                        // Load and display the product image
                        val cec1 = c1.images.first()
                        ImageAndDiscountBadge(cec1, c1.aspectRatio, c1.title)

                        // Render thumbnail credit if present
                        val s1 = cec1.credit
                        if (s1 != null) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .testTag("shopEmbedThumbnailCredit")
                                    .clip(AppShapes.small),
                            ) {
                                ThumbnailCreditText(s1)
                            }
                        }
                    } else {
                        // Handle image gallery scenario
                        RenderGallery(c1.images, c1.aspectRatio, c1.title)
                    }

                    // Render discount badge if available
                    c1.discount?.let {
                        // A Box places children at TopStart by default, so the badge sits over the
                        // image's top-left corner inside its own 12 dp padding.
                        DiscountBadge(it)
                    }
                }
            }

            // This gap is added even when there are no images, so a card without images starts
            // with 14 dp of empty space.
            Spacer(Modifier.height(14.dp))

            PriceNoDealText(c1.title, c1.byline)

            // Add small spacing
            Spacer(Modifier.height(4.dp))

            // Picks between the deal price layout and the plain price layout; see SubtitleText.
            SubtitleText(c1)

            // Add small spacing before metadata
            Spacer(Modifier.height(6.dp))

            // Render product metadata
            MetadataText(c1)

            // Render optional product description
            c1.description?.let {
                // The 8 dp gap goes inside the let, so no spacing is added when there is no
                // description.
                Spacer(Modifier.height(8.dp))
                DescriptionText(it)
            }

            // Add spacing before action button
            Spacer(Modifier.height(20.dp))

            // Extract action label from the product
            val c2 = ActionLabel(c1.actionText)

            // Define action button click handler
            val onClick = {
                if (c1.offers.size == 1) {
                    // Single offer or retailer available
                    val dispatchOffer = c1.offers.firstOrNull()
                    // The size was just checked to be 1, so firstOrNull returns that offer; with
                    // zero offers neither branch runs and the click does nothing.
                    dispatchOffer?.let {
                        // The offer's link is wrapped in AnalyticsEvent2, the same wrapper the
                        // dialog uses for a chosen retailer, so both paths send the same kind of
                        // event.
                        actionDispatcher.dispatch(AnalyticsEvent2(it.link))
                    }
                } else if (c1.offers.size > 1) {
                    // Multiple offers available
                    state.value = true
                }
            }

            // Render action button
            ActionButton(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = AppTheme3.styles.shopEmbed.actionMinWidth,
                    )
                    .testTag("shopEmbedAction"),
                label = c2,
                style = defaultActionButtonStyle().copy(shape = AppShapes.medium),
                onClick = onClick,
            )

            // Render offers dialog if user clicked to see multiple offers
            if (state.value) {
                // Product title for the dialog
                val s2 = c1.title
                // Get the dialog title string resource
                val s3 = stringResource(StringResourceIds4.offer_select_retialer)
                // Get the offers list
                val list = c1.offers

                // The dialog is part of the composition only while the flag is true; dismissing it
                // and choosing a retailer both clear the flag, and a choice is dispatched after
                // the dialog is closed.
                OffersDialog(
                    title = s2,
                    subtitle = s3,
                    offers = list,
                    onDismiss = {
                        // Close the dialog
                        state.value = false
                    },
                    onRetailerSelected = {
                        // Close the dialog and dispatch the retailer selection
                        state.value = false
                        actionDispatcher.dispatch(AnalyticsEvent2(it))
                    },
                )
            }
        }
    }

    // Used only when there are two or more images; the page count lambda captures size, so the
    // page index i always falls in 0 until size and list[i] stays in range.
    @Composable
    private fun RenderGallery(list: List<ImageModel>, yv: AspectRatio2?, s: String?) {
        val size = list.size
        val state = rememberPagerState(
            pageCount = {
                size
            },
        )

        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                state = state,
                modifier = Modifier.testTag("shopEmbedGallery"),
            ) { i ->
                ImageAndDiscountBadge(list[i], yv, s)
            }

            // The dot and text indicators and the arrows all read the same PagerState, so they
            // follow both swipes and arrow taps; they are drawn after the pager, so they sit on
            // top of it.
            PageIndicator(size, state)
            PageTextIndicator(size, state)
            // The argument order here is state, count, unlike the two indicator calls before it.
            PagerLeftRightArrows(state, size)
        }
    }

    @Composable
    private fun BoxScope.PagerLeftRightArrows(state: PagerState, count: Int) {
        // The coroutine scope belongs to this composition, so a scroll animation still running is
        // cancelled when the gallery leaves the screen.
        val scope = rememberCoroutineScope()

        // The left arrow is hidden on the first page and the right arrow on the last; with 3
        // pages, page 0 shows only right, page 1 shows both, and page 2 shows only left.
        if (state.currentPage > 0) {
            ArrowIconButton(
                icon = DrawableResourceIds.icon_left,
                alignment = Alignment.CenterStart,
                testTag = "shopEmbedGalleryArrowLeft",
                onClick = {
                    scope.launch {
                        // currentPage is read inside the click lambda, so the target is worked out
                        // from the page shown at tap time rather than at composition time.
                        state.animateScrollToPage(state.currentPage - 1)
                    }
                },
            )
        }

        if (state.currentPage < count - 1) {
            ArrowIconButton(
                icon = DrawableResourceIds.icon_right,
                alignment = Alignment.CenterEnd,
                testTag = "shopEmbedGalleryArrowRight",
                onClick = {
                    scope.launch {
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                },
            )
        }
    }

    @Composable
    private fun BoxScope.ArrowIconButton(
        icon: Int,
        alignment: Alignment,
        testTag: String,
        onClick: () -> Unit,
    ) {
        // Gives a 48 dp minimum touch target to the IconButton inside, while the visible
        // background stays 36 dp.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp(48f),
        ) {
            // Modifier order matters here: the padding is applied before size, so it lies outside
            // the 36 dp square, and the background is applied after size, so it fills only that
            // square; align places the button centered vertically at the start or end edge.
            val iconButtonModifier = Modifier
                .padding(AppTheme3.styles.shopEmbed.arrowPadding)
                .size(36.dp)
                .align(alignment)
                .background(AppTheme3.colors.shopEmbed.arrowBackground, RectangleShape)
                .testTag(testTag)
            val colors = IconButtonDefaults.iconButtonColors(
                contentColor = AppTheme3.colors.shopEmbed.arrowIcon,
            )

            IconButton(
                onClick = onClick,
                modifier = iconButtonModifier,
                colors = colors,
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }

    // Draws one image only; it is called once for a single image and once for each page in the
    // gallery. A null aspect ratio falls back to the preset default, and the title becomes the
    // accessibility description.
    @Composable
    private fun ImageAndDiscountBadge(cec1: ImageModel, yv: AspectRatio2?, s: String?) {
        val modifier = Modifier
            .clipToShape(AppShapes.extraSmall)
            .background(AppTheme3.colors.shopEmbed.thumbnailBackground)
            .testTag("shopEmbedThumbnail")

        // Use the provided aspect ratio or fall back to the default one
        val yv3 = yv ?: AspectRatio2.Preset.default

        // Render the shop embed image
        ContentImage(
            image = cec1,
            modifier = modifier,
            aspectRatio = yv3,
            options = ImageDisplayOptions(
                contentDescription = s,
                contentScale = ContentScale.Fit,
            ),
            request = ImageLoadRequest(
                headers = imageRequestHeaders(LocalContext.current),
            ),
        )
    }

    // The headers are rebuilt on each call, which happens on every recomposition of an image; the
    // User-Agent is the platform WebView default for this context, and Accept lists AVIF and WebP
    // ahead of the other image types.
    private fun imageRequestHeaders(context: Context): Map<String, String> =
        mapOf(
            "User-Agent" to WebSettings.getDefaultUserAgent(context),
            "Accept" to "image/avif,image/webp,image/apng,image/*,*/*;q=0.8",
            "Accept-Language" to "en-US,en;q=0.9",
        )

    // The padding comes before the clip and background, so the colored, rounded badge is inset 12
    // dp from the image edge rather than filling that margin.
    @Composable
    private fun DiscountBadge(s: String) {
        // Prepare modifier for the discount badge container
        val modifier = Modifier
            .padding(12.dp)
            .clip(AppShapes.extraSmall)
            .background(AppTheme3.colors.shopEmbed.badgeBackground)
            .testTag("shopEmbedDiscountBadge")

        Box(modifier = modifier) {
            // Render discount text
            BlogText(
                text = s,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                style = AppTheme3.styles.shopEmbed.badgeText,
                color = AppTheme3.colors.shopEmbed.badgeText,
            )
        }
    }

    // The surface-colored background behind the text keeps the credit readable where it lies over
    // the bottom-end corner of the image.
    @Composable
    private fun ThumbnailCreditText(s: String) {
        // Apply surface color background
        BlogText(
            text = s,
            modifier = Modifier
                .background(AppTheme3.colors.shopEmbed.surface)
                .padding(horizontal = 6.dp),
            style = AppTheme3.styles.shopEmbed.creditText,
            color = AppTheme3.colors.shopEmbed.creditText,
        )
    }

    // The helpers below share the builder and run in this order: dates, then secondary text, then
    // details. Each later helper decides on its own separator, so changing the order changes where
    // the dividers land.
    @Composable
    private fun MetadataText(c1: ShopEmbedComponent.Product) {
        // Create annotated string for metadata
        val builder = AnnotatedString.Builder()

        // Append offer dates if present
        appendOfferDates(builder, c1.dates, c1)

        // Append secondary text if present
        appendSecondaryText(builder, c1)

        // Append details if present
        appendDescription(builder, c1)

        // The clock inline content is passed along with the text, so any span in it tagged with
        // the "[icon-clock]" id is drawn as the icon.
        val string = builder.toAnnotatedString()
        val opc = iconClockToInlineTextContent()

        // Display metadata text
        BlogText(
            text = string,
            modifier = Modifier.testTag("shopEmbedMetadata"),
            style = AppTheme3.styles.shopEmbed.metadataText,
            color = AppTheme3.colors.shopEmbed.metadataText,
            inlineContent = opc,
        )
    }

    // Maps the id "[icon-clock]" to a 20 by 20 sp placeholder that is centered vertically on the
    // line and filled with the clock icon.
    @Composable
    private fun iconClockToInlineTextContent(): InlineContentMap {
        val pair = "[icon-clock]" to InlineTextContent(
            Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center),
        ) {
            ClockIconComposables.clockIcon()
        }

        return ChildRenderers.stableMapOf(pair)
    }

    // If the dates are null, nothing is appended. If both dates are present and isExpiring is not
    // true (a null isExpiring counts as false), the date range is shown. If either date is missing
    // or the offer is expiring, the expiration helper runs with the injected clock.
    @Composable
    private fun appendOfferDates(
        builder: AnnotatedString.Builder,
        a1: ShopEmbedComponent.Dates?,
        c1: ShopEmbedComponent.Product,
    ) {
        // Append offer dates if present
        a1?.let {
            val s = a1.startDate
            val s1 = a1.endDate

            if (s != null && s1 != null && c1.isExpiring != true) {
                // Valid dates format: "Valid: date1 to date2"
                appendValidDates(builder, s, s1, a1.dateSemantics, a1.format)
            } else {
                appendExpirationDateWithFlags(builder, c1, clock)
            }
        }
    }

    // Both dates are formatted with the same semantics and format; if either one fails to format
    // and gives null, nothing at all is appended. The text looks like "Valid: A to B".
    private fun appendValidDates(
        builder: AnnotatedString.Builder,
        s: String,
        s1: String,
        tu: DateSemantics,
        s2: String,
    ) {
        // Format both start and end dates
        val s3 = formatDate(s, tu, s2)
        val s4 = formatDate(s1, tu, s2)

        // Append valid date range text if both dates are valid
        if (s3 != null && s4 != null) {
            builder.append("Valid: ")
            builder.append(s3)
            builder.append(" to ")
            builder.append(s4)
        }
    }

    // A separator goes in before the secondary text, whichever helpers have already written to the
    // builder; a null secondary text adds nothing.
    private fun appendSecondaryText(
        builder: AnnotatedString.Builder,
        c1: ShopEmbedComponent.Product,
    ) {
        if (c1.secondaryText != null) {
            appendSeparator(builder, c1)
            builder.append(c1.secondaryText)
        }
    }

    // For an expiring offer, three spaces are added, and only when the builder already has text,
    // so an empty line does not start with blanks. Any other offer always gets the standard
    // divider, whatever the builder length.
    private fun appendSeparator(
        builder: AnnotatedString.Builder,
        c1: ShopEmbedComponent.Product,
    ) {
        // Expiring offers are separated by spaces, others by the standard divider
        if (c1.isExpiring == true) {
            // Append additional spacing if builder has content
            if (builder.length > 0) {
                builder.append("   ")
            }
        } else {
            // Append standard divider
            appendDivider(builder)
        }
    }

    // Null or empty details add nothing. Otherwise a divider, a space and the details are added,
    // with no check for expiring offers, unlike appendSeparator.
    private fun appendDescription(
        builder: AnnotatedString.Builder,
        c1: ShopEmbedComponent.Product,
    ) {
        // Append details if they exist
        c1.details?.takeIf { it.isNotEmpty() }?.let {
            appendDivider(builder)
            builder.append(" ")
            builder.append(c1.details)
        }
    }

    // A non-empty offeredPrices list selects the deal layout with both price lists and the price
    // note; a null or empty list falls back to the plain price layout.
    @Composable
    private fun SubtitleText(c1: ShopEmbedComponent.Product) {
        val offeredPrices = c1.offeredPrices

        if (!offeredPrices.isNullOrEmpty()) {
            val originalPrices = c1.originalPrices
            // These are remembered with the list as the key, so the stable wrappers are rebuilt
            // only when the list stops comparing equal, not on every recomposition.
            val lpc1 = remember(originalPrices) { ChildRenderers.toStableList(originalPrices) }
            val lpc2 = remember(offeredPrices) { ChildRenderers.toStableList(offeredPrices) }
            val priceNote = c1.priceNote

            PriceDealWithFlags(lpc1, lpc2, priceNote)
        } else {
            PriceNoDealWithFlags(c1)
        }
    }
}
