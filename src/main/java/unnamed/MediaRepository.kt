/*
 * Maps each image-gallery intent to an RxJava Observable of GalleryAction values. Most intents
 * become one fixed action, while load, bookmark, offline-mode and hide intents first call
 * mediaApi, featureGate, downloadService or eventBus. Loading zips four Single lookups (the
 * content, its bookmark flag, the offline-settings flag and the account flag) into one Initialize
 * action. For a metered gallery it then runs a download that emits nothing. When a load fails and
 * error.isNoNetwork() holds, the HTTP error body is parsed with Moshi and shown as a preview;
 * other failures become an Error action carrying errorViewState, with the error reported on
 * eventBus as AdLoadError.
 */
package unnamed

import android.net.Uri

import com.evtetec.api.unison.raw.GalleryResponseJsonAdapter
import com.evtetec.api.unison.raw.PhotoResponseJsonAdapter
import com.evtetec.api.unison.raw.Taxonomy
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function4

import retrofit2.HttpException

class MediaRepository(
    val mediaApi: CacheStore3,
    val itemMapper: TrackerFactory,
    val downloadService: Clock5,
    val moshi: Moshi,
    val eventBus: Courier,
    val pageTracker: DefaultFeatureContext.Builder,
    val featureGate: FeatureGate,
    val errorViewState: ViewerConfig = ViewerConfig(
        primaryText = ResourceIds2.error_view_primary_text,
        secondaryText = ResourceIds2.error_view_secondary_text,
        hasNetworkButton = true
    ),
) : ObservableSource3 {

    /**
     * The cast is unchecked by design: any ActionEvent that is not an ImageGalleryIntent throws
     * ClassCastException here, before any Observable exists.
     */
    override fun observe(action: ActionEvent): Observable<GalleryAction> {
        val imageGalleryAction = action as ImageGalleryIntent
        return handleAction(imageGalleryAction)
    }

    /**
     * One branch per intent subtype; the else branch throws at call time, so the caller gets an
     * exception rather than an error inside the returned stream.
     */
    fun handleAction(action: ImageGalleryIntent): Observable<GalleryAction> = when (action) {
        is ImageGalleryIntent.LoadItem -> {
            loadMedia(routeToLoad = action.route)
        }
        is ImageGalleryIntent.Swipe -> {
            Observable.just(GalleryAction.Swipe)
        }
        is ImageGalleryIntent.Back -> {
            Observable.just(GalleryAction.Back)
        }
        is ImageGalleryIntent.Show -> {
            Observable.just(GalleryAction.Show)
        }
        is ImageGalleryIntent.Tap -> {
            Observable.just(GalleryAction.Tap2)
        }
        is ImageGalleryIntent.SaveState -> {
            Observable.just(GalleryAction.SaveState(action.state))
        }
        is ImageGalleryIntent.Unbookmark -> {
            removeBookmark(action.itemId, action.itemUrl)
        }
        is ImageGalleryIntent.Bookmark -> {
            addBookmark(action.itemId, action.itemUrl)
        }
        is ImageGalleryIntent.Collapse -> {
            Observable.just(GalleryAction.Collapse)
        }
        is ImageGalleryIntent.Scroll -> {
            Observable.just(GalleryAction.Scroll)
        }
        is ImageGalleryIntent.Share -> {
            // The shared text comes from shareContent, so the title, when present, is repeated as
            // the first line of the body.
            Observable.just(GalleryAction.Share(action.title, shareContent(action.description, action.title), action.url))
        }
        is ImageGalleryIntent.OpenItem -> {
            loadMedia(routeToLoad = action.route)
        }
        is ImageGalleryIntent.SetOfflineMode -> {
            downloadMedia(action.enabled)
        }
        is ImageGalleryIntent.ShowRecirculation -> {
            Observable.just(GalleryAction.RecirculationBottomSheet(action.item))
        }
        is ImageGalleryIntent.Hide -> {
            setBarState()
        }
        is ImageGalleryIntent.Dismiss -> {
            Observable.just(GalleryAction.Dismiss)
        }
        is ImageGalleryIntent.MoveTo -> {
            Observable.just(GalleryAction.MoveTo(action.position))
        }
        // Refresh is compared with equality rather than a type check, so only a value equal to
        // Refresh matches this branch.
        ImageGalleryIntent.Refresh -> {
            Observable.just(GalleryAction.Refresh)
        }
        is ImageGalleryIntent.Deeplink -> {
            Observable.just(GalleryAction.OpenDeeplink(Uri.parse(action.url)))
        }
        else -> {
            throw IllegalStateException()
        }
    }

    /**
     * Only failures emitted by the chosen stream are reported and replaced with Error; the else
     * branch throws before doOnError is attached, so that exception escapes to the caller.
     */
    fun loadMedia(routeToLoad: MediaRoute): Observable<GalleryAction> = when (routeToLoad) {
        is MediaRoute.Gallery -> loadGallery(routeToLoad)
        is MediaRoute.Photo -> loadPhoto(routeToLoad)
        else -> {
            throw IllegalStateException()
        }
    }.doOnError {
        eventBus.send(AdLoadError(it))
    }.onErrorReturnItem(GalleryAction.Error(errorViewState, routeToLoad))

    /**
     * Example: title "Sunset" and description "Shot at dusk" give "Sunset\nShot at dusk"; a null
     * or blank title gives the description alone.
     */
    fun shareContent(description: String, title: String?) = buildString {
        if (title.isNullOrBlank().not()) {
            appendLine(title)
        }
        append(description)
    }

    /**
     * Only METERED content starts downloadService; its errors are reported and then swallowed, so
     * the Initialize action already emitted is not followed by a stream error. Every other access
     * type completes at once.
     */
    fun attemptDownload(requirement: AuthRequirement, ref: MediaRoute.Gallery) = if (requirement == AuthRequirement.METERED) {
        downloadService.completeFor(ref.id())
            .doOnError { eventBus.send(AdLoadError(it)) }
            .onErrorComplete()
    } else {
        Completable.complete()
    }

    /**
     * Expand is emitted only after setOfflineMode completes; if that Completable fails, the error
     * reaches the subscriber with no fallback action.
     */
    fun downloadMedia(shouldDownload: Boolean): Observable<GalleryAction> = featureGate.setOfflineMode(shouldDownload)
        .andThen(Observable.just(GalleryAction.Expand))

    /**
     * Close is emitted first; concatWith subscribes to the bookmark call only after that, which is
     * when BookmarkEvent is sent. Success adds Download, and any error ends the stream with Like.
     */
    fun addBookmark(itemId: String, itemUrl: String): Observable<GalleryAction> = Observable.just<GalleryAction>(GalleryAction.Close)
        .concatWith(
            mediaApi.bookmark(itemId, itemUrl)
                .doOnSubscribe { eventBus.send(BookmarkEvent) }
                .andThen(Observable.just(GalleryAction.Download))
        )
        .onErrorReturn { GalleryAction.Like }

    /**
     * Mirrors addBookmark: Close, then UnbookmarkEvent on subscription to the unbookmark call,
     * then Retry on success or Like on any error.
     */
    fun removeBookmark(itemId: String, itemUrl: String): Observable<GalleryAction> = Observable.just<GalleryAction>(GalleryAction.Close)
        .concatWith(
            mediaApi.unbookmark(itemId, itemUrl)
                .doOnSubscribe { eventBus.send(UnbookmarkEvent) }
                .andThen(Observable.just(GalleryAction.Retry))
        )
        .onErrorReturn { GalleryAction.Like }

    /**
     * The event is sent while the Observable is being built, not on subscription, so it fires even
     * if the result is never subscribed.
     */
    fun setBarState(): Observable<GalleryAction> = GalleryAction.Hide.also { eventBus.send(BarHiddenEvent) }.let { Observable.just<GalleryAction>(it) }

    /**
     * zip emits only when all four Singles succeed. A failed bookmark lookup counts as false, but
     * a failure of any of the other three fails the whole zip. The Initialize action is then
     * concatenated with attemptDownload, and ofType narrows the combined stream back to
     * GalleryAction. Errors from the zip or the download path go to showGalleryPreview.
     */
    fun loadGallery(
        ref: MediaRoute.Gallery
    ): Observable<GalleryAction> = Single
        .zip(
            mediaApi.gallery(ref.id()),
            mediaApi.isBookmarked(ref.id(), "gallery").onErrorReturn { false },
            mediaApi.isOfflineSettingsEnabled(),
            featureGate.isAccountEnabled(),
            Function4 { gallery: GalleryModel, bookmark: Boolean, offlineSettings: Boolean, allowAccount: Boolean ->
                trackPageView(gallery.title(), gallery.metadata())
                // The login banner is allowed only when offline settings are off and accounts are
                // enabled, e.g. offlineSettings=false and allowAccount=true give
                // showLoginBanner=true.
                GalleryAction.Initialize(
                    imageList = gallery.items().map { itemMapper.createTracker(it) },
                    initialPhotoPosition = ref.position(),
                    id = ref.id(),
                    type = "gallery",
                    bookmarkState = if (bookmark) BookmarkState2.BOOKMARKED else BookmarkState2.NOT_BOOKMARKED,
                    bookmarkingAvailable = offlineSettings,
                    bannerState = getGalleryBannerType(gallery, !offlineSettings && allowAccount),
                    accessType = gallery.accessType(),
                    title = gallery.title(),
                    shareUrl = gallery.metadata()?.canonicalUrl
                )
            }
        )
        .flatMapObservable { action -> Observable.concat(Observable.just(action), attemptDownload(action.accessType, ref).toObservable()) }
        .ofType(GalleryAction::class.java)
        .onErrorResumeNext { error: Throwable -> showGalleryPreview(error, ref) }
        .doOnError { eventBus.send(AdLoadError(it)) }

    /**
     * Same zip as loadGallery, but a photo carries no start position and never triggers the
     * metered download.
     */
    fun loadPhoto(
        ref: MediaRoute.Photo
    ): Observable<GalleryAction> = Single
        .zip(
            mediaApi.photo(ref.id()),
            mediaApi.isBookmarked(ref.id(), "photo").onErrorReturn { false },
            mediaApi.isOfflineSettingsEnabled(),
            featureGate.isAccountEnabled(),
            Function4<ImageAsset, Boolean, Boolean, Boolean, GalleryAction> { photo: ImageAsset, bookmark: Boolean, isOfflineSettingsEnabled: Boolean, isAccountEnabled: Boolean ->
                trackPageView(photo.title, photo.metadata)
                // The single photo is wrapped as a one-element image list so it renders through
                // the same gallery screen as a full gallery.
                GalleryAction.Initialize(
                    imageList = listOf(itemMapper.createTracker(MediaItem4.Image(photo))),
                    id = ref.id(),
                    type = "photo",
                    bookmarkState = if (bookmark) BookmarkState2.BOOKMARKED else BookmarkState2.NOT_BOOKMARKED,
                    bookmarkingAvailable = isOfflineSettingsEnabled,
                    bannerState = getPhotoBannerType(photo, !isOfflineSettingsEnabled && isAccountEnabled),
                    accessType = photo.metadata.accessType(),
                    title = photo.title,
                    shareUrl = photo.canonicalUrl
                )
            }
        )
        .toObservable()
        .onErrorResumeNext { error: Throwable -> showPhotoPreview(error, ref) }
        .doOnError { eventBus.send(AdLoadError(it)) }

    /**
     * The page name is set only if some taxonomy entry has type "category". A title "Sports" gives
     * "Sports:gallery" and a null title gives ":gallery"; with no such entry the page name is left
     * unchanged.
     */
    fun trackPageView(title: String?, articleMetadata: ArticleMetadata?) {
        (articleMetadata?.taxonomy as List<Taxonomy>?)?.firstOrNull { it.type == "category" }?.let { pageTracker.setPageName("${it.title.orEmpty()}:gallery") }
        // Missing data still yields an event: the title falls back to "no gallery name" and the
        // URL to an empty string.
        eventBus.send(GalleryPageViewEvent(title ?: "no gallery name", articleMetadata?.canonicalUrl.orEmpty()))
    }

    fun getGalleryBannerType(gallery: GalleryModel, showLoginBanner: Boolean): MeteringState = when (gallery.accessType()) {
        // A metered gallery shows the remaining count, e.g. remaining=3 gives ContentMetering(3);
        // missing meteringInfo gives 0.
        AuthRequirement.METERED -> MeteringState.Limited.ContentMetering(gallery.meteringInfo()?.remaining ?: 0)
        AuthRequirement.REQUIRES_LOGIN -> if (showLoginBanner) {
            MeteringState.Limited.Exhausted
        } else {
            MeteringState.Unrestricted
        }
        AuthRequirement.REQUIRES_ENTITLEMENTS, AuthRequirement.UNGATED -> MeteringState.Unrestricted
    }

    /**
     * Photos never get a metering banner; only REQUIRES_LOGIN with showLoginBanner set yields
     * Exhausted.
     */
    fun getPhotoBannerType(photo: ImageAsset, showLoginBanner: Boolean): MeteringState = when (photo.metadata.accessType()) {
        AuthRequirement.UNGATED, AuthRequirement.REQUIRES_ENTITLEMENTS, AuthRequirement.METERED -> MeteringState.Unrestricted
        AuthRequirement.REQUIRES_LOGIN -> if (showLoginBanner) {
            MeteringState.Limited.Exhausted
        } else {
            MeteringState.Unrestricted
        }
    }

    /**
     * An empty cached Maybe makes flatMapObservable emit nothing, so the stream completes without
     * any action. A failure while resolving the cached gallery is reported and turned into Error.
     */
    fun showGalleryPreview(
        error: Throwable,
        ref: MediaRoute.Gallery
    ): ObservableSource<GalleryAction> = if (error.isNoNetwork()) {
        getCachedGallery(error)
            .flatMapObservable<GalleryAction> { gallery -> getGalleryPreview(ref, gallery) }
            .onErrorReturn {
                eventBus.send(AdLoadError(it))
                GalleryAction.Error(errorViewState, ref)
            }
    } else {
        // Errors that fail the isNoNetwork() check are reported here, during onErrorResumeNext,
        // and then replaced by the error view.
        eventBus.send(AdLoadError(error))
        Observable.just(GalleryAction.Error(errorViewState, ref))
    }

    fun showPhotoPreview(
        error: Throwable,
        ref: MediaRoute.Photo
    ): Observable<GalleryAction> = if (error.isNoNetwork()) {
        getCachedPhoto(error)
            .flatMapObservable<GalleryAction> { photo -> getPhotoPreview(ref, photo) }
            .onErrorReturn {
                eventBus.send(AdLoadError(it))
                GalleryAction.Error(errorViewState, ref)
            }
    } else {
        eventBus.send(AdLoadError(error))
        Observable.just(GalleryAction.Error(errorViewState, ref))
    }

    /**
     * The cached photo is read from the failed response's error body. A non-HTTP error, a missing
     * body or a missing photo gives an empty Maybe.
     */
    fun getCachedPhoto(error: Throwable) = (error as? HttpException)?.toMeParse()?.photo?.let { photo ->
        Maybe.just(ImageAssetMappers.fromPhoto(photo))
    } ?: Maybe.empty()

    /**
     * The raw gallery from the error body is converted with fixed defaults and then resolved
     * through mediaApi.resolveGallery, whose Single is turned into a Maybe.
     */
    fun getCachedGallery(error: Throwable) = (error as? HttpException)?.toGalleryResponse()?.gallery?.let { gallery ->
        mediaApi.resolveGallery(GalleryMapper2.toGalleryItemWithDefaults(gallery, null, 1, null))
            .toMaybe()
    } ?: Maybe.empty()

    /**
     * Previews are shown as not bookmarked with bookmarking off and preview=true; they carry no
     * banner, title or share URL.
     */
    private fun getGalleryPreview(ref: MediaRoute.Gallery, gallery: GalleryModel) = Observable.just(
        GalleryAction.Initialize(
            imageList = gallery.items().map(itemMapper::createTracker),
            initialPhotoPosition = ref.position(),
            id = ref.id(),
            type = "gallery",
            bookmarkState = BookmarkState2.NOT_BOOKMARKED,
            bookmarkingAvailable = false,
            accessType = gallery.accessType(),
            preview = true
        )
    )

    private fun getPhotoPreview(ref: MediaRoute.Photo, photo: ImageAsset) = Observable.just(
        GalleryAction.Initialize(
            imageList = listOf(itemMapper.createTracker(MediaItem4.Image(photo))),
            id = ref.id(),
            type = "photo",
            bookmarkState = BookmarkState2.NOT_BOOKMARKED,
            bookmarkingAvailable = false,
            accessType = photo.metadata.accessType(),
            preview = true
        )
    )

    /**
     * The error body is read once through use, which closes the source afterwards, even when
     * parsing throws.
     */
    fun HttpException.toGalleryResponse() = response()?.errorBody()?.source()?.use { source ->
        val adapter = GalleryResponseJsonAdapter(moshi)
        val reader = JsonReader.of(source)
        val value = adapter.fromJson(reader)
        // Requiring END_DOCUMENT rejects trailing content after the first JSON value, which
        // surfaces as a JsonDataException error.
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw JsonDataException("JSON document was not fully consumed.")
        }
        value
    }

    /**
     * Same strict parse as toGalleryResponse, but using the photo response adapter.
     */
    fun HttpException.toMeParse() = response()?.errorBody()?.source()?.use { source ->
        val adapter = PhotoResponseJsonAdapter(moshi)
        val reader = JsonReader.of(source)
        val value = adapter.fromJson(reader)
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw JsonDataException("JSON document was not fully consumed.")
        }
        value
    }
}
