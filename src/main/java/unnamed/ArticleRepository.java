/*
 * Loads an article and enriches its section blocks with media fetched by id. The article comes
 * from articleSource, then concatItems gives each block its own Observable through
 * buildObservable. A block whose media is resolved is fetched, then replaced by a copy that
 * carries the fetched value, optionally followed by a MediaCredit block. Any other block, or one
 * whose fetch is empty or fails, is emitted unchanged. The blocks are collected back in section
 * order into a copy of the article. Credit text is built from the first contributor's role label,
 * name and description, plus a formatted publish date for titled video credits; unparsable dates
 * are reported to logger.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

public final class ArticleRepository implements ArticleDataSource {

    /**
     * Supplies the raw article through getArticle; the remaining fields back the per-block fetches
     * and date error reporting.
     */
    public final Presenter articleSource;
    /**
     * Serves photo and photoDetails fetches, and through errorFor turns an HttpException from a
     * photo fetch into a replacement single.
     */
    public final CacheStore3 photoSource;
    public final AudioService audioSource;
    /**
     * Serves video fetches; every failed video fetch, HTTP or not, is handed to its errorToMaybe.
     */
    public final VideoErrorSource videoSource;
    /**
     * Receives an ErrorEvent with the raw timestamp whenever a publish date fails to parse.
     */
    public final Courier logger;

    public ArticleRepository(Presenter pair,
         CacheStore3 photoDataSource,
         AudioService docDataSource,
         VideoErrorSource linkMetadataSource,
         Courier analyticsLogger) {
        // Each getClass() call throws NullPointerException on a null argument, so a missing
        // dependency fails at construction instead of at the first fetch.
        pair.getClass();
        photoDataSource.getClass();
        docDataSource.getClass();
        linkMetadataSource.getClass();
        analyticsLogger.getClass();
        articleSource = pair;
        photoSource = photoDataSource;
        audioSource = docDataSource;
        videoSource = linkMetadataSource;
        logger = analyticsLogger;
    }

    /**
     * An error from getArticle reaches the returned single; block-level failures do not, because
     * each block falls back to itself in flatMapContent.
     */
    @Override
    public Single article(String pub) {
        pub.getClass();
        Single articleSingle = articleSource.getArticle(pub);
        // The lambda pair only adapts a Kotlin Function1 to the Rx flatMap callback;
        // applyArticleMapper rejects a null article before transform runs.
        Function1 transform = article -> mapToArticle(this, (Article2) article);
        Single single = articleSingle.flatMap(article -> applyArticleMapper(transform, article));
        single.getClass();
        return single;
    }

    /**
     * Overload used by article(): resolves the block list with concatItems, then maps that list
     * into a copy of the same article through withItems.
     */
    public static SingleSource mapToArticle(ArticleRepository repository, Article2 it) {
        it.getClass();
        Single list = repository.concatItems(it);
        Function1 function = items -> withItems(it, (List) items);
        return list.map(items -> applyItemsMapper(function, items));
    }

    /**
     * Overload told apart by its (Article2, List) signature; it builds a copy of the article with
     * copy$default, carrying the resolved block list.
     */
    public static final Article2 mapToArticle(Article2 article, List list) {
        list.getClass();
        article.getClass();
        Article2 a2 = Article2.copy$default(article, null, null, null, null, null, list, 31, null);
        return a2;
    }

    /**
     * Dispatch is by runtime type. PhotoBlock goes to videoObservable, PhotoModel to
     * photoObservable, Audio2 to audioObservable, VideoBlock to documentObservable, VideoModel to
     * linkObservable and Gallery to textObservable. Any other block passes through as is.
     */
    public final Single concatItems(Article2 pair) {
        Iterable<ArticleBlock> items = (Iterable<ArticleBlock>) pair.getSections();
        // collectionSizeOrDefault uses the section count when sections is a Collection, else 10;
        // it only sets the initial capacity.
        Collection union = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ArticleBlock block : items) {
            Observable observable = block instanceof ArticleBlock.PhotoBlock ? videoObservable((ArticleBlock.PhotoBlock) block) :
                    block instanceof ArticleBlock.PhotoModel ? photoObservable((ArticleBlock.PhotoModel) block) :
                    block instanceof ArticleBlock.Audio2 ? audioObservable((ArticleBlock.Audio2) block) :
                    block instanceof ArticleBlock.VideoBlock ? documentObservable((ArticleBlock.VideoBlock) block) :
                    block instanceof ArticleBlock.VideoModel ? linkObservable((ArticleBlock.VideoModel) block) :
                    block instanceof ArticleBlock.Gallery ? textObservable((ArticleBlock.Gallery) block) :
                    Observable.just(block);
            union.add(observable);
        }
        // concatEager subscribes to all inner observables at once, so fetches overlap, but emits
        // their items in section order. For example, sections [other block, PhotoModel with
        // resolved photo, unresolved Audio2] become [other block, updated PhotoModel, its credit
        // if non-null, Audio2].
        Single list = Observable.concatEager(union).toList();
        list.getClass();
        return list;
    }

    /**
     * Audio is fetched with no error mapping, and emptyContent always returns null, so only the
     * updated block is emitted.
     */
    public final Observable audioObservable(ArticleBlock.Audio2 audio) {
        return buildObservable(audio, () -> getAudioSource(audio), id -> fetchAudio(this, (String) id),
                media -> withAudioSource(audio, (MediaItem) media), result -> emptyContent((EmptyInput) result));
    }

    /**
     * Gallery media is fetched with photoDetails and credited with the gallery's title, summary
     * and first contributor.
     */
    public final Observable textObservable(ArticleBlock.Gallery gallery) {
        return buildObservable(gallery, () -> getTextSource(gallery), id -> fetchPhotoDetails(this, (String) id),
                media -> copyWithTextSource(gallery, (MediaItem) media), result -> buildTextContent(this, (GalleryData) result));
    }

    /**
     * PhotoModel media is fetched with HTTP errors mapped by errorToSingle; the credit holds only
     * the contributor line, with showPrefix true.
     */
    public final Observable photoObservable(ArticleBlock.PhotoModel photo) {
        return buildObservable(photo, () -> getPhotoSource(photo), id -> fetchPhotoWithFallback(this, (String) id),
                media -> withPhotoSource(photo, (MediaItem) media), result -> buildPhotoContent(this, (ImageAsset) result));
    }

    /**
     * PhotoBlock reads its photo field and is fetched like PhotoModel, but buildMediaContent also
     * puts the image title and summary into the credit.
     */
    public final Observable videoObservable(ArticleBlock.PhotoBlock video) {
        return buildObservable(video, () -> getMediaSource(video), id -> fetchPhotoWithRetry(this, (String) id),
                media -> withVideoSource(video, (MediaItem) media), result -> buildMediaContent(this, (ImageAsset) result));
    }

    /**
     * VideoModel media is fetched with failures mapped by errorToMaybe; the credit has only the
     * contributor line and sets both flags true.
     */
    public final Observable linkObservable(ArticleBlock.VideoModel link) {
        return buildObservable(link, () -> getLinkSource(link), id -> fetchVideoWithFallback(this, (String) id),
                media -> withLinkSource(link, (MediaItem) media), result -> buildSectionContent(this, (Video2) result));
    }

    /**
     * VideoBlock uses the same video fetch, but its credit is titled and may end with the publish
     * date.
     */
    public final Observable documentObservable(ArticleBlock.VideoBlock documentBlock) {
        return buildObservable(documentBlock, () -> getDocumentSource(documentBlock), id -> fetchVideoWithRetry(this, (String) id),
                media -> withDocumentSource(documentBlock, (MediaItem) media), result -> buildSectionWithTitle(this, (Video2) result));
    }

    // Resolved media is fetched and emitted as the updated block followed by its credit;
    // any other media, an empty fetch or a failed fetch leaves the original block.
    public final Observable buildObservable(ArticleBlock sourceBlock,
                                        Function0 sourceProvider,
                                        Function1 fetchData,
                                        Function1 compositeFactory,
                                        Function1 contentBuilder) {
        // The first lambda handles a MediaItem.Resolved, per its cast, and takes the fetch path;
        // the second gets the media in any other case and re-emits the block. Both yield an
        // Observable, hence the cast.
        Object result = MediaItems.fold((MediaItem) sourceProvider.invoke(),
                resolved -> flatMapContent(fetchData, sourceBlock, contentBuilder, compositeFactory, (MediaItem.Resolved) resolved),
                media -> justContent(sourceBlock, media));
        result.getClass();
        return (Observable) result;
    }

    public static Observable flatMapContent(Function1 fetchData,
                                                 ArticleBlock sourceBlock,
                                                 Function1 contentBuilder,
                                                 Function1 compositeFactory,
                                                 MediaItem.Resolved mediaModel) {
        mediaModel.getClass();
        // fetchData gets only the resolved id; every fetch helper rejects a null id through
        // getClass().
        Single single = (Single) fetchData.invoke(mediaModel.getId());
        Observable observable = single.toObservable();
        Function1 function = value -> concatResults(contentBuilder, compositeFactory, value);

        // flatMap replaces the fetched value with the concat of updated block and optional credit
        // from concatResults.
        Observable result = observable.flatMap(value -> applyObservableMapper(function, value));

        // If the upstream completes empty, the original block is emitted; any upstream error is
        // replaced by that block too. Either way a single block's failure never fails the
        // article's list.
        Object defaulted = result.defaultIfEmpty(sourceBlock).onErrorReturnItem(sourceBlock);
        return (Observable) defaulted;
    }

    /**
     * No retry happens here: a failed video fetch resumes with
     * videoSource.errorToMaybe(error).toSingle() for every error type.
     */
    public static Single fetchVideoWithRetry(ArticleRepository repository, String id) {
        id.getClass();
        Single videoSingle = repository.videoSource.video(id);
        Function1 handler = error -> onVideoError(repository, (Throwable) error);
        Single single = videoSingle.onErrorResumeNext(error -> applyVideoMapper(handler, error));
        single.getClass();
        return single;
    }

    /**
     * Same effect as fetchPhotoWithRetry: HttpException failures are replaced through
     * errorToSingle, and other errors propagate to flatMapContent's fallback.
     */
    public static Single fetchPhotoWithFallback(ArticleRepository repository, String id) {
        id.getClass();
        Single photoSingle = repository.photoSource.photo(id);
        Function1 handler = error -> onPhotoError(repository, (Throwable) error);
        Single single = photoSingle.onErrorResumeNext(error -> applyPhotoSingle(handler, error));
        single.getClass();
        return single;
    }

    public static Single fetchPhotoWithRetry(ArticleRepository repository, String id) {
        id.getClass();
        Single photoSingle = repository.photoSource.photo(id);
        Function1 handler = error -> onPhotoFallbackError(repository, (Throwable) error);
        Single single = photoSingle.onErrorResumeNext(error -> applyPhotoMapper(handler, error));
        single.getClass();
        return single;
    }

    /**
     * Audio failures are not mapped here; they reach onErrorReturnItem in flatMapContent.
     */
    public static Single fetchAudio(ArticleRepository repository, String id) {
        id.getClass();
        Single result = repository.audioSource.audio(id);
        return result;
    }

    public static Single fetchVideoWithFallback(ArticleRepository repository, String id) {
        id.getClass();
        Single videoSingle = repository.videoSource.video(id);
        Function1 handler = error -> onVideoFallbackError(repository, (Throwable) error);
        Single single = videoSingle.onErrorResumeNext(error -> applyVideoSingle(handler, error));
        single.getClass();
        return single;
    }

    /**
     * Detail fetch errors are likewise left unmapped for flatMapContent to absorb.
     */
    public static Single fetchPhotoDetails(ArticleRepository repository, String id) {
        id.getClass();
        Single result = repository.photoSource.photoDetails(id);
        return result;
    }

    /**
     * Source selectors handed to buildObservable. PhotoModel and PhotoBlock both read getPhoto,
     * and VideoModel and VideoBlock both read getVideo.
     */
    public static MediaItem getAudioSource(ArticleBlock.Audio2 audioObs) {
        return audioObs.getAudio();
    }

    public static MediaItem getTextSource(ArticleBlock.Gallery cacheStore) {
        return cacheStore.getGallery();
    }

    public static MediaItem getPhotoSource(ArticleBlock.PhotoModel explPhoto) {
        return explPhoto.getPhoto();
    }

    public static MediaItem getMediaSource(ArticleBlock.PhotoBlock explMedia) {
        return explMedia.getPhoto();
    }

    public static MediaItem getLinkSource(ArticleBlock.VideoModel explVideo) {
        return explVideo.getVideo();
    }

    public static MediaItem getDocumentSource(ArticleBlock.VideoBlock explVideo) {
        return explVideo.getVideo();
    }

    /**
     * Metadata may be null; summary then stays null and contributors become an empty list. If the
     * title is also blank, createContent returns null and no credit follows the gallery.
     */
    public static ArticleBlock.MediaCredit buildTextContent(ArticleRepository repository, GalleryData data) {
        data.getClass();
        String title = data.getTitle();
        ArticleMetadata metadata = data.getMetadata();
        List contributors = null;
        String summary = metadata != null ? metadata.getSummary() : null;
        ArticleMetadata creditMetadata = data.getMetadata();
        if (creditMetadata != null) {
            contributors = creditMetadata.getContributors();
        }
        ArticleBlock.MediaCredit result = repository.createContent(title, summary,
                contributors == null ? CollectionsKt.emptyList() : contributors, false, false);
        return result;
    }

    /**
     * Expects image metadata to be present, as getMetadata() is dereferenced directly; isPrimary
     * and showPrefix are both false.
     */
    public static ArticleBlock.MediaCredit buildMediaContent(ArticleRepository repository, ImageAsset imageAsset) {
        imageAsset.getClass();
        ArticleBlock.MediaCredit result = repository.createContent(imageAsset.getTitle(), imageAsset.getSummary(),
                imageAsset.getMetadata().getContributors(), false, false);
        return result;
    }

    /**
     * Title, contributors and metadata go to createTitledContent; null metadata gives an empty
     * contributor list and no date.
     */
    public static ArticleBlock.MediaCredit buildSectionWithTitle(ArticleRepository repository, Video2 video2) {
        video2.getClass();
        String title = video2.getTitle();
        ArticleMetadata metaData = video2.getMetadata();
        List contributors = metaData != null ? metaData.getContributors() : null;
        ArticleBlock.MediaCredit mc = repository.createTitledContent(title,
                contributors == null ? CollectionsKt.emptyList() : contributors, video2.getMetadata());
        return mc;
    }

    /**
     * Uses contributors only, with both flags true; null metadata gives an empty list, and then
     * createContent returns null.
     */
    public static ArticleBlock.MediaCredit buildSectionContent(ArticleRepository repository, Video2 video) {
        video.getClass();
        ArticleMetadata meta = video.getMetadata();
        List contributors = meta != null ? meta.getContributors() : null;
        ArticleBlock.MediaCredit result = repository.createContentFromList(
                contributors == null ? CollectionsKt.emptyList() : contributors, true, true);
        return result;
    }

    /**
     * Contributor-only credit with showPrefix true; like buildMediaContent it dereferences
     * metadata without a null check.
     */
    public static ArticleBlock.MediaCredit buildPhotoContent(ArticleRepository repository, ImageAsset imageAsset) {
        imageAsset.getClass();
        ArticleBlock.MediaCredit result = repository.createContentFromList(imageAsset.getMetadata().getContributors(), false, true);
        return result;
    }

    /**
     * Each copy helper builds a copy of the block through its copy$default, passing the
     * MediaItem.Wrapped value made in concatResults as the block's new media.
     */
    public static ArticleBlock copyWithTextSource(ArticleBlock.Gallery article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        ArticleBlock result = ArticleBlock.Gallery.copy$default(article, sourceMedia, null, null, 6, null);
        return result;
    }

    public static ArticleBlock withAudioSource(ArticleBlock.Audio2 article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        Object result = ArticleBlock.Audio2.copy$default(article, sourceMedia, null, 2, null);
        return (ArticleBlock) result;
    }

    public static ArticleBlock withPhotoSource(ArticleBlock.PhotoModel article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        Object result = ArticleBlock.PhotoModel.copy$default(article, sourceMedia, null, 2, null);
        return (ArticleBlock) result;
    }

    public static ArticleBlock withVideoSource(ArticleBlock.PhotoBlock article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        Object result = ArticleBlock.PhotoBlock.copy$default(article, sourceMedia, null, null, 6, null);
        return (ArticleBlock) result;
    }

    public static ArticleBlock withLinkSource(ArticleBlock.VideoModel article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        Object result = ArticleBlock.VideoModel.copy$default(article, sourceMedia, null, null, 6, null);
        return (ArticleBlock) result;
    }

    public static ArticleBlock withDocumentSource(ArticleBlock.VideoBlock article, MediaItem sourceMedia) {
        sourceMedia.getClass();
        Object result = ArticleBlock.VideoBlock.copy$default(article, sourceMedia, null, null, 6, null);
        return (ArticleBlock) result;
    }

    /**
     * Pass-through for media that is not resolved: the media is only null-checked and the block is
     * emitted as it was.
     */
    public static Observable justContent(ArticleBlock article, Object media) {
        media.getClass();
        Observable obs = Observable.just(article);
        return obs;
    }

    /**
     * Each apply* helper adapts a Kotlin Function1 to an Rx callback, rejecting a null argument
     * and casting the result to the type Rx expects.
     */
    public static final SingleSource applyPhotoSingle(Function1 function, Object p1) {
        p1.getClass();
        return (SingleSource) function.invoke(p1);
    }

    /**
     * Only an HttpException gets a replacement from photoSource.errorFor. Any other throwable is
     * re-emitted with Single.error, so the block then falls back to itself.
     */
    public final Single errorToSingle(Throwable error) {
        if (error instanceof HttpException) {
            return photoSource.errorFor((HttpException) error).toSingle();
        } else {
            return Single.error(error);
        }
    }

    /**
     * Both photo handlers delegate to errorToSingle with identical effect.
     */
    public static final SingleSource handlePhotoFallbackError(ArticleRepository repository, Throwable e) {
        e.getClass();
        return repository.errorToSingle(e);
    }

    public static final SingleSource handlePhotoError(ArticleRepository repository, Throwable e) {
        e.getClass();
        return repository.errorToSingle(e);
    }

    public static final SingleSource applyPhotoMapper(Function1 function, Object p1) {
        p1.getClass();
        return (SingleSource) function.invoke(p1);
    }

    /**
     * Unlike the photo path, every throwable, not just HttpException, is given to
     * videoSource.errorToMaybe.
     */
    public static final SingleSource handleVideoFallbackError(ArticleRepository repository, Throwable e) {
        e.getClass();
        return repository.videoSource.errorToMaybe(e).toSingle();
    }

    public static final SingleSource handleVideoError(ArticleRepository repository, Throwable e) {
        e.getClass();
        return repository.videoSource.errorToMaybe(e).toSingle();
    }

    public static final SingleSource applyVideoMapper(Function1 function, Object p1) {
        p1.getClass();
        return (SingleSource) function.invoke(p1);
    }

    public static final SingleSource applyVideoSingle(Function1 function, Object p1) {
        p1.getClass();
        return (SingleSource) function.invoke(p1);
    }

    public static SingleSource applyArticleMapper(Function1 fun0, Object value) {
        value.getClass();
        return (SingleSource) fun0.invoke(value);
    }

    public static final Article2 applyItemsMapper(Function1 function, Object items) {
        items.getClass();
        return (Article2) function.invoke(items);
    }

    public static final ObservableSource applyObservableMapper(Function1 function, Object p1) {
        p1.getClass();
        return (ObservableSource) function.invoke(p1);
    }

    /**
     * The credit is built first, then the updated block from the value wrapped in
     * MediaItem.Wrapped. concat emits the block, then the credit, and a null credit leaves just
     * the block.
     */
    public static final ObservableSource concatResults(Function1 contentBuilder, Function1 compositeFactory, Object p1) {
        p1.getClass();
        ArticleBlock.MediaCredit comBlock = (ArticleBlock.MediaCredit) contentBuilder.invoke(p1);
        Observable obs1 = Observable.just((ArticleBlock) compositeFactory.invoke(new MediaItem.Wrapped(p1)));
        Observable obs2 = (comBlock == null) ? Observable.empty() : Observable.just(comBlock);
        Observable merged = Observable.concat(obs1, obs2);
        return merged;
    }

    /**
     * Bridges the lambda in the repository-taking mapToArticle to the (Article2, List) overload.
     */
    public static Article2 withItems(Article2 article, List list) {
        return mapToArticle(article, list);
    }

    /**
     * The on* methods are the error lambdas' targets and only forward to the matching handle*
     * method.
     */
    public static SingleSource onPhotoError(ArticleRepository repository, Throwable e) {
        return handlePhotoError(repository, e);
    }

    public static SingleSource onPhotoFallbackError(ArticleRepository repository, Throwable e) {
        return handlePhotoFallbackError(repository, e);
    }

    public static SingleSource onVideoError(ArticleRepository repository, Throwable e) {
        return handleVideoError(repository, e);
    }

    public static SingleSource onVideoFallbackError(ArticleRepository repository, Throwable e) {
        return handleVideoFallbackError(repository, e);
    }

    /**
     * A null title counts as empty. Null is returned when both the title and the contributor/date
     * line are blank, and concatResults then emits no credit. Summary is always empty, isPrimary
     * true and showPrefix false.
     */
    public final ArticleBlock.MediaCredit createTitledContent(String title, List contributors, ArticleMetadata meta) {
        if (title == null) {
            title = "";
        }
        String dateStamp = formatCreditWithDate(contributors, meta);
        if (StringUtils.isBlank(title) && StringUtils.isBlank(dateStamp)) {
            return null;
        }
        ArticleBlock.MediaCredit mc = new ArticleBlock.MediaCredit(title, "", dateStamp, true, false, null, null, 96, null);
        return mc;
    }

    /**
     * Null title and summary become empty strings; null is returned only when title, summary and
     * the first-contributor line are all blank. Example: (null, null, empty list) gives null, so
     * no credit block is emitted.
     */
    public final ArticleBlock.MediaCredit createContent(String title, String summary, List contributors, boolean isPrimary, boolean showPrefix) {
        if (title == null) {
            title = "";
        }
        if (summary == null) {
            summary = "";
        }
        String str = formatCredits(contributors);
        if (StringUtils.isBlank(title) && StringUtils.isBlank(summary) && StringUtils.isBlank(str)) {
            return null;
        }
        ArticleBlock.MediaCredit mediaCredit = new ArticleBlock.MediaCredit(title, summary, str, isPrimary, showPrefix, null, null, 96, null);
        return mediaCredit;
    }

    public final ArticleBlock.MediaCredit createContentFromList(List contributors, boolean isPrimary, boolean showPrefix) {
        return createContent(null, null, contributors, isPrimary, showPrefix);
    }

    /**
     * Only the first contributor is formatted; an empty list yields an empty string.
     */
    public final String formatCredits(List contentItems) {
        ContentItem it = (ContentItem) CollectionsKt.firstOrNull(contentItems);
        if (it == null) {
            return "";
        }
        String data = formatCredit(it, it.getRole());
        return data;
    }

    /**
     * The date is added only after a first contributor; with an empty list the result is empty
     * even when a publish date exists. Example: credit "<label> N" with a date formatting to X
     * gives "<label> N • X".
     */
    public final String formatCreditWithDate(List creditEntries, ArticleMetadata meta) {
        String baseCredit, dateString = null;
        ContentItem firstEntry = (ContentItem) CollectionsKt.firstOrNull(creditEntries);
        if (firstEntry == null) return "";
        baseCredit = formatCredit(firstEntry, firstEntry.getRole());
        String timeStamp = (meta != null) ? meta.getPublishDate() : null;
        if (timeStamp != null) {
            try {
                // formatAbsolute declares no ParseException; this lets the catch below compile
                if (false) {
                    throw (ParseException) null;
                }
                DatePattern inPattern = DatePattern.UTC;
                DatePattern outPattern = DatePattern.SHORT_MONTH_DAY_YEAR;
                boolean roundTrip = false;
                dateString = DateFormattingKt.formatAbsolute(inPattern, outPattern, timeStamp, roundTrip);
            } catch (ParseException e) {
                // A timestamp that fails to parse is reported with its raw value, and the credit
                // is returned without a date.
                logger.send(new ErrorEvent(timeStamp));
            }
        }
        // A blank formatted date counts as missing, so no separator is appended.
        return (dateString == null || StringUtils.isBlank(dateString)) ? baseCredit : baseCredit + " • " + dateString;
    }

    /**
     * Adds the role label and a space unless the role is marked other, then the name, then ",
     * description" when the description is non-blank. For example, a labelled role with name N and
     * description D gives "<label> N, D", while an other role with a blank description gives just
     * "N".
     */
    public final String formatCredit(ContentItem contentItem, CreditRole credit) {
        StringBuilder myBuilder = new StringBuilder();
        if  (!credit.getOther()) {
            myBuilder.append(CreditRoleLabels.labelFor(credit)).append(" ");
        }
        myBuilder.append(contentItem.getName());
        String alternateString = contentItem.getDescription();
        if (!(alternateString == null || StringUtils.isBlank(alternateString))) {
            myBuilder.append(", ").append(contentItem.getDescription());
        }
        return myBuilder.toString();
    }

    // Audio blocks get no credit line.
    public static ArticleBlock.MediaCredit emptyContent(EmptyInput empty) {
        empty.getClass();
        ArticleBlock.MediaCredit emptyArticle = null;
        return emptyArticle;
    }
}
