/*
 * Renders playlist entries in Compose as two cards: a compact row of title, timestamp and optional
 * duration badge, and a standard column with media above the text. Every composable reads its
 * style from AppTheme3.playlistTheme() and its colors from the PlaylistEntryColorScheme in
 * AppTheme3.uiState() on each composition. standardCard works out an aspect ratio and an optional
 * media badge and passes them to mediaContent, which draws the thumbnail with the badges stacked
 * over it. showSimpleCard and showStandardCard only delegate. Test tags mark the title, timestamp,
 * thumbnail and badges for UI tests.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

object PlaylistEntryComponentBinderKt {
	
	@Composable
	fun mainContent(
		entry: PlaylistEntry,
		modifier: Modifier
	) {
		// Children are spaced vertically by the style's content spacing, title above timestamp.
		val style = AppTheme3.playlistTheme()
							.getStyle()
		val colors = AppTheme3.uiState()
							.getValue<PlaylistEntryColorScheme>()
		Column(
			modifier,
			Arrangement.spacedBy(style.getContentSpacing()),
			Alignment.Start
		) {
			val title = entry.getTitle()
			BlogText.text(
				Modifier
					.testTag("PLAYLIST_ENTRY_TITLE")
					.semantics {
						// Attaches the content state to the title node, so accessibility services
						// read it together with the title text.
						applyStateDescription(
							entry,
							this
						)
					},
				title,
				style.getTitle(),
				colors.getTitleColor()
			)
			BlogText.text(
				Modifier
					.testTag("PLAYLIST_ENTRY_TIMESTAMP"),
				entry.getTimestamp(),
				style.getTimestamp(),
				colors.getTimestampColor()
			)
		}
	}
	
	// Exposes the state of the entry's content to accessibility services.
	fun applyStateDescription(
		entry: PlaylistEntry, it: SemanticsPropertyReceiver
	) {
		
		// The announced text is just the state's toString(), so changing how that state type
		// prints changes what users hear.
		val description: String = entry.getContent()
											   .getState()
											   .toString()
		
		it.stateDescription = description
	}
	
	@Composable
	fun mediaContent(
		image: ImageModel,
		aspectRatio: AspectRatio,
		mediaBadge: MediaBadge?,
		durationBadge: DurationBadge?
	) {
		val uiState = AppTheme3.uiState()
		val style = AppTheme3.playlistTheme()
							.getStyle()
		// Children draw in order, so the badges paint over the thumbnail; any child that does not
		// align itself lands bottom-start.
		Box(
			BorderModifiers.border(
				Modifier.fillMaxWidth(),
				style.getMediaCornerShape()
			), Alignment.BottomStart,
			content = {
				thumbnail(
					image,
					aspectRatio
				)
				if (durationBadge != null) {
					// Drawn only when a duration badge exists, using the overlay color scheme and
					// no icon.
					TextBadgeContent(
						durationBadge,
						style = style.getDurationBadge(),
						colorScheme = uiState.getValue<PlaylistEntryColorScheme>()
							.getDurationBadgeColorScheme()
					)
				}
				if (mediaBadge != null) {
					// The media badge overrides the Box's bottom-start default with the alignment
					// from its own style.
					BadgeIcon.show(
						Modifier.align(style.getMediaBadge()
									   .getAlignment())
							.testTag("PLAYLIST_ENTRY_MEDIA_BADGE"),
						mediaBadge,
						style.getMediaBadge(),
						uiState.getValue<PlaylistEntryColorScheme>()
							.getMediaBadgeContentColor()
					)
				}
			})
	}
	
	@Composable
	fun simpleCard(
		lead: FeedLead
	) {
		// Precondition: the lead's detail must be a PlaylistEntry, or the cast throws
		// ClassCastException.
		val entry = lead.getDetail() as PlaylistEntry
		val theme = AppTheme3.playlistTheme()
		val colors = AppTheme3.uiState()
							.getValue<PlaylistEntryColorScheme>()
		// mainContent gets weight 1f and takes the leftover width, so the badge is pushed to the
		// end edge.
		Row(
			Modifier.fillMaxWidth()
				.padding(theme.getStyle().getContentPadding()),
			Arrangement.SpaceBetween, Alignment.Top,
			content = {
				mainContent(
					entry,
					Modifier.weight(1f)
				)
				val badge = entry.getDurationBadge()
				if (badge != null) {
					// Unlike the media overlay, this badge uses the media duration color scheme
					// and adds a play icon.
					TextBadgeContent(
						badge,
						style = theme.getStyle()
							.getDurationBadge(),
						colorScheme = colors.getMediaDurationBadgeColorScheme(),
						icon = {
							durationBadge(
								colors,
								theme
							)
						}
					)
				}
			}
		)
	}
	
	@Composable
	fun durationBadge(
		colors: PlaylistEntryColorScheme, theme: PlaylistTheme
	) {
		// The play icon is decorative (null content description), tinted with the badge's icon
		// color and sized from the duration badge style.
		val icon: ImageVector = ImageVector.vectorResource(
				DrawableResourceIds5.icon_play
											   )
		
		val tint: Color = colors.getMediaDurationBadgeColorScheme()
							  .getBadge()
							  .getIconColor()
		
		Icon(
			icon,
			null,
			Modifier.size(theme.getStyle()
										.getDurationBadge()
										.getSize())
				.testTag("PLAYLIST_DURATION_BADGE"),
			tint
		)
	}
	
	@Composable
	fun standardCard(
		lead: FeedLead,
		image: ImageModel
	) {
		// Same precondition as simpleCard: the detail must be a PlaylistEntry.
		val entry = lead.getDetail() as PlaylistEntry
		val style = AppTheme3.playlistTheme()
							.getStyle()
		// An entry without an aspect ratio falls back to AspectRatio.DEFAULT; the media badge is
		// looked up only when MetadataUtils.cacheKeyPair returns a non-null pair.
		Column(
			Modifier.fillMaxWidth(),
			Arrangement.Top,
			Alignment.Start,
			content = {
				
				val entryRatio = entry.getAspectRatio()
				val aspectRatio = entryRatio ?: AspectRatio.DEFAULT
				val keyPair = MetadataUtils.cacheKeyPair(entry.getContent())
				mediaContent(
					image,
					aspectRatio,
					if (keyPair != null) mediaBadgeFor(keyPair) else null,
					entry.getDurationBadge()
				)
				mainContent(
					entry,
					Modifier.padding(style.getContentPadding())
				)
			}
		)
	}
	
	@Composable
	fun thumbnail(
		image: ImageModel,
		aspectRatio: AspectRatio
	) {
		val colors = AppTheme3.uiState()
							.getValue<PlaylistEntryColorScheme>()
		// The background color fills the thumbnail area behind the image, including while it
		// loads.
		val thumbnailModifier: Modifier = Modifier
			.background(
				colors.getThumbnailContentColor()
					.getBackground()
			)
			.testTag("PLAYLIST_ENTRY_THUMBNAIL")
		
		// The photo-unavailable icon serves as the placeholder, tinted with the thumbnail content
		// color.
		val request: ImageRequest = ImageRequest(
			placeholder = ImageLoader5.placeholder(
				DrawableResourceIds5.icon_photo_unavailable,
				colors.getThumbnailContentColor()
					.getContent()
			)
		)
		
		// The same aspect ratio is given for both ratio parameters.
		RemoteImage(
			image,
			thumbnailModifier,
			aspectRatio,
			aspectRatio,
			ImageOptions(
				contentDescription = stringResource(
						StringResourceIds7.image_description
											   )
			),
			request
		)
	}
	
	@Composable
	fun showSimpleCard(
		lead: FeedLead
	) {
		simpleCard(lead)
	}
	
	@Composable
	fun showStandardCard(
		lead: FeedLead,
		image: ImageModel
	) {
		standardCard(
			lead,
			image
		)
	}
	
	// Only video content is marked with a media badge.
	fun mediaBadgeFor(
		keyPair: CacheKeyPair
	): MediaBadge? {
		
		// KClass equality is exact, so only a key whose class is exactly Video2 yields
		// MediaBadge(VIDEO); a subclass of Video2 or any other class gives null.
		return if (ReflectionJvm
				   .kotlinClassOf(
						   keyPair.getKey()
								 )
			== Video2::class
		) MediaBadge(
				MediaType2.VIDEO
					) else null
	}
}
