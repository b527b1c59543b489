/*
 * Builds a modal dialog that lists shop offers and reports which one the user taps. OffersDialog
 * stacks a close icon, a title, a subheading and OffersList. OffersList draws one OfferDetails row
 * per offer. Each row places a price-and-arrow group at the right edge and lets the logo and text
 * take the remaining width. Nothing here hides the dialog: the close icon, a tap on an offer and
 * the dialog's own dismiss request only call back, so the caller decides whether to keep composing
 * it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * A fixed list of two offers. The second one has null as its second constructor argument. Inside
 * OffersDialog and OffersList, the parameter with the same name shadows this list, so those
 * functions only draw what the caller passes in.
 */
val offers = listOf(
    AbcShopEmbedComponent.Offer2(
        "Bee Trio",
        "Bee Trio",
        9.99,
        "https://shop.example/collections/all/products/bee-trio",
        "https://corporate.target.com/getmedia/0289d38f-1bb0-48f9-b883-cd05e19b8f98/Target_Bullseye-Logo_Red_transparent.png"
    ),
    AbcShopEmbedComponent.Offer2(
        "Hudson Park Collection",
        null,
        377.4,
        "https://www.bloomingdales.com/shop/product/prada-shield-sunglasses-37mm?ID=4691558&CategoryID=3977",
        "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRFIE4bEOLyED2bNEHibQHDVboXLjv-ppU6_x_lUtA&s"
    )
)

@Composable
fun OffersDialog(title: String, subheading: String, offers: List<AbcShopEmbedComponent.Offer2>, onDismiss: () -> Unit, onSelect: (url: String) -> Unit) {
    // Compose calls onDismissRequest for a back press or a tap outside the dialog. The dialog
    // stays on screen until the caller stops composing OffersDialog.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The background is applied before the padding, so the colour also fills the 16dp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.shopEmbed.background)
                .padding(16.dp)
                .testTag("shopEmbedOffersDialog")
                            ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            CloseIcon(onDismiss)
            BlogText(
                text = title,
                style = AppTheme.typography.shopEmbed.dialogTitle,
                color = AppTheme.colors.shopEmbed.dialogTitle,
            )
            BlogText(
                text = subheading,
                style = AppTheme.typography.shopEmbed.dialogSubheading,
                color = AppTheme.colors.shopEmbed.dialogSubheading,
            )
            // An empty list leaves nothing below the subheading.
            OffersList(offers, onSelect)
        }
    }
}

@Composable
fun OffersList(offers: List<AbcShopEmbedComponent.Offer2>, onSelect: (url: String) -> Unit) {
    // The list that mapIndexed returns is not used; each lambda call only emits UI. Spacing and
    // dividers come out in a fixed order: with two offers it is spacer, offer 0, spacer, divider,
    // spacer, offer 1. A divider appears only between items, never above the first offer.
    offers.mapIndexed { index, offer ->
        Spacer(Modifier.height(16.dp))
        if (index > 0) {
            HorizontalDivider(thickness = 0.5.dp, color = AppTheme.colors.shopEmbed.divider)
            Spacer(Modifier.height(16.dp))
        }
        OfferDetails(
            onSelect = onSelect,
            offer = offer,
        )
    }
}

@Composable
fun ColumnScope.CloseIcon(onDismiss: () -> Unit) {
    // The padding comes before clickable, so the 10dp ring around the icon does not respond to
    // taps; only the inner area calls onDismiss.
    Box(
        modifier = Modifier
            .align(Alignment.End)
            .padding(10.dp)
            .clickable { onDismiss() }
            .testTag("shopEmbedOffersDialogCloseButton"),
        contentAlignment = Alignment.TopStart,
    ) {
        // contentDescription is null, so accessibility services get no label for this image.
        Image(
            painter = painterResource(R.drawable.icon_close),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.shopEmbed.icon),
        )
    }
}

@Composable
fun OfferDetails(
    onSelect: (url: String) -> Unit,
    offer: AbcShopEmbedComponent.Offer2
) {
    // The whole row is one click target that passes this offer's url to onSelect.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("shopEmbedOffersDialogVendorDetails")
            .clickable { onSelect(offer.url) },
    ) {
        // There are two references: one for the right-hand price group and one for the logo and
        // text block. The block is constrained against the price group.
        val (logoTitleSubheading, priceAndArrow) = createRefs()

        PriceAndArrowRight(priceAndArrow, offer)
        OfferLogoTitleSubheading(logoTitleSubheading, priceAndArrow, offer)
    }
}

@Composable
fun ConstraintLayoutScope.PriceAndArrowRight(
    priceAndArrow: ConstrainedLayoutReference,
    offer: AbcShopEmbedComponent.Offer2
) {

    Row(
        modifier = Modifier.constrainAs(priceAndArrow) {
            // Linking both top and bottom to the parent centres the price group vertically against
            // the taller sibling.
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null price shows an empty string rather than a bare "$". For 9.99 the text is "$"
        // followed by whatever formatPrice returns for 9.99.
        BlogText(
            text = offer.price?.let { "$" + formatPrice(it) } ?: "",
            style = AppTheme.typography.shopEmbed.price,
            color = AppTheme.colors.shopEmbed.price,
        )
        Image(
            painter = painterResource(R.drawable.icon_right),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.shopEmbed.icon)
        )
    }
}

@Composable
fun ConstraintLayoutScope.OfferLogoTitleSubheading(
    logoTitleSubheading: ConstrainedLayoutReference,
    priceAndArrow: ConstrainedLayoutReference,
    offer: AbcShopEmbedComponent.Offer2
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 2.dp,
            )
            .constrainAs(logoTitleSubheading) {
                // takes the width left of the price
                start.linkTo(parent.start)
                // Ending at the price group's start, together with fillToConstraints below, limits
                // this block to the space left of the price. Long titles then ellipsize instead of
                // running under the price.
                end.linkTo(priceAndArrow.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 44dp height includes 4dp of padding on every side, which leaves 36dp for the store
        // icon. ContentScale.Fit keeps the icon's aspect ratio inside that box.
        ImageComposable(
            modifier = Modifier
                .height(44.dp)
                .padding(
                    all = 4.dp,
                ),
            options = ImageOptions(
                contentScale = ContentScale.Fit
            ),
            url = offer.storeIconUrl,
        )
        OfferTitleAndSubtitle(offer)
    }
}

@Composable
fun RowScope.OfferTitleAndSubtitle(
    offer: AbcShopEmbedComponent.Offer2
) {
    // align(CenterVertically) overrides the parent Row's Top alignment, so the text sits level
    // with the middle of the icon.
    Column(
        modifier = Modifier.align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title is skipped entirely, so the subheading moves up with no blank line left
        // above it.
        offer.title?.let { title ->
            BlogText(
                modifier = Modifier
                    .padding(
                        end = 4.dp,
                    ),
                text = title,
                style = AppTheme.typography.shopEmbed.offerTitle,
                color = AppTheme.colors.shopEmbed.offerTitle,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A null subheading likewise emits nothing, so an offer with neither field shows only its
        // logo and price.
        offer.subheading?.let { subheading ->
            BlogText(
                text = subheading,
                style = AppTheme.typography.shopEmbed.offerSubheading,
                color = AppTheme.colors.shopEmbed.offerSubheading,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
