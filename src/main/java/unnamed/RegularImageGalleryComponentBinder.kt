/*
 * Turns a feed lead into a full-width card with a swipeable image gallery. Bind requires a
 * CardLead whose component is a RegularCard. It builds the image URLs and a content index from the
 * cover and the photo pack, and keeps one PagerState. RenderGalleryContent reads that state to
 * draw the pages and the page indicator. It also uses the state to choose between the text overlay
 * and the media badge. A click sends the card's link to onPhotoClick with the settled page added
 * as a "position" query parameter.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.CardComponent.Immersive.RegularCard
import unnamed.ComponentBinding.ComponentBinder
import unnamed.FeedLead.CardLead

class RegularImageGalleryComponentBinder(
  val onPhotoClick: (Uri) -> Unit
) : ComponentBinder {

  @Composable
  override fun Bind(component: FeedLead) {
    // A non-CardLead component throws IllegalArgumentException here; past this line the compiler
    // smart-casts component to CardLead.
    require(component is CardLead)
    val cardLead: CardLead = component
    // A CardLead whose component is not a RegularCard throws ClassCastException here.
    val regularCard = cardLead.component as RegularCard
    // The first value holds the page image URLs and the second the content offset from
    // buildMultiPicContentList; both are rebuilt on every recomposition.
    val items = cardLead.buildGalleryItems()
    val imageUrls = items.first
    val photoContentIndex = items.second
    // The count is a lambda, so the pager re-reads it; it is imageUrls.size, which already holds
    // any Cover content.
    val pagerState = rememberPagerState(
      initialPage = 0,
      pageCount = { cardLead.pageCountFor(imageUrls.size) }
    )

    // The aspect ratio comes from the card's own ratio together with the theme's card-style ratio.
    CuentoCard(
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(resolveAspectRatio(regularCard.aspectRatio().ratio, CardsTheme.styles.cardStyle.aspectRatio))
        .testTag("regularImmersiveCardParent"),
      onAction = { component.dispatchClickWithPosition(pagerState) },
      content = {
        RenderGalleryContent(
          cardLead = cardLead,
          pagerState = pagerState,
          imageUrls = imageUrls,
          photoContentIndex = photoContentIndex
        )
      }
    )
  }

  @Composable
  fun RenderGalleryContent(
    cardLead: CardLead,
    pagerState: PagerState,
    imageUrls: List<String>,
    photoContentIndex: Int
  ) {
    // This remembered flag turns true once the pager settles on the last page, and it drives the
    // when below.
    var isPhotoContent by remember { mutableStateOf(false) }
    val mediaBadge = (cardLead.component as RegularCard).mediaBadge()
    // With 3 URLs the last index is 2, so settling on page 2 shows the badge and pages 0 and 1
    // show the overlay.
    val pages = imageUrls.size

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
      HorizontalPager(
        state = pagerState
      ) { page ->
        val settledPage = pagerState.settledPage
        // The page count equals imageUrls.size, so page always stays a valid index here.
        CuentoImage(imageUrls[page])
        // Settling on the last page swaps the text overlay for the media badge
        isPhotoContent = pages - 1 == settledPage
      }

      when {
        // The badge call gets photoContentIndex so it can place the photo content within the
        // gallery.
        isPhotoContent -> {
          mediaBadge(badge = mediaBadge, photoContentIndex = photoContentIndex)
        }
        else -> PhotoContentOverlay(cardLead)
      }

      // Children of a Box draw in order, so the indicator, placed last, sits above the pager and
      // the overlay.
      pageIndicator(pages, pagerState)
    }
  }

  @Composable
  private fun PhotoContentOverlay(cardLead: CardLead) {
    val componentStyle = CardsTheme.styles.immersiveComponentStyle
    val colorScheme = CardsTheme.colors.componentColorScheme
    // The scrim is drawn before the Column so the badge, cue and title appear over it.
    EvenlyApplyingBottomScrim(color = colorScheme.scrimColor)

    Column(Modifier.padding(20.dp)) {
      MediaBadge(
        modifier = Modifier
          .padding(bottom = 8.dp)
          .testTag("immersiveCardMediaBadge"),
        badge = (cardLead.component as RegularCard).mediaBadge(),
        badgeStyle = componentStyle.badgeStyle,
        elementColorScheme = colorScheme.elementColorScheme,
      )

      ContentCue(
        contentCue = (cardLead.component as RegularCard).contentCue(),
        colorStyle = CardsTheme.styles.cardStyle.colorStyle,
        contentCueStyle = componentStyle.contentCueStyle,
        componentColorScheme = colorScheme,
      )

      Spacer(modifier = Modifier.height(8.dp))

      Title(
        title = mapRegularCardTitle(cardLead.component as RegularCard),
        componentStyle = componentStyle,
        componentColorScheme = colorScheme
      )
    }
  }

  /**
   * It passes the cover, the first photo URL (empty when there is no single photo pack) and the
   * total photo count.
   */
  private fun CardLead.buildGalleryItems(): Pair<List<String>, Int> {
    val (items, contentOffset) = buildMultiPicContentList(
      coverImage = content,
      firstPhotoUrl = (component as RegularCard).singlePhotoPack()?.imageUrl.orEmpty(),
      totalPhotoCount = (component as RegularCard).content().photoCount
    )
    return items to contentOffset
  }

  // A cover is already one of the gallery items, so it adds no extra page
  private fun CardLead.pageCountFor(photoCount: Int): Int =
    photoCount

  private fun FeedLead.dispatchClickWithPosition(pagerState: PagerState) {
    // dispatchCardClick gets onPhotoClick plus a transform that adds the pager position to the
    // uri.
    dispatchCardClick(onPhotoClick) { uri -> appendPosition(pagerState, uri) }
  }

  /**
   * When settledPage is 2, "position=2" is appended to the existing query. During a swipe the last
   * settled page is used, not the page in motion.
   */
  private fun appendPosition(pagerState: PagerState, uri: Uri): Uri =
    uri.buildUpon()
        .appendQueryParameter("position", pagerState.settledPage.toString())
        .build()
}
