package unnamed

import android.util.Log
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoApi
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoData
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Serves ID3 frames from the creative.<br></br>
 * TXXX frames carry asset slice information; the info associated with an asset is requested
 * from the [AssetInfoApi].<br></br>
 */
internal class UplynkId3FrameSource @JvmOverloads constructor(
    private val assetInfoApi: AssetInfoApi =
        AssetInfoApi.buildApi()
) : Id3FrameSource() {

    private val assetSliceProcessor: PublishProcessor<List<String>> = PublishProcessor.create()
    private val privFrames: PublishSubject<PrivFrameData> = PublishSubject.create()
    private val privFramePairs: Observable<Pair<String, ByteArray>>
    private val slices: Flowable<AssetSlice>
    private val assetInfoUpdates: Observable<AssetSource.AssetInfo>

    private val errors: Observable<PrivFrameData> =
        privFrames.hide().share()

    override fun observeErrors(): Observable<PrivFrameData> = errors

    override fun observeFrames(): Observable<Pair<String, ByteArray>> = privFramePairs

    /**
     * Last non-default payload loaded, reused by a slice whose assetId matches the previous
     * sourceId.
     */
    private var currentState: AssetInfoPayload? = null

    init {
        // Only PRIV frames reach frames, each keyed as "PRIV"; other frame types are only logged.
        privFramePairs = errors
            .map { frame -> "PRIV" to frame.privateData }

        assetInfoUpdates = assetSliceProcessor
            .map(ParseAssetSlice)
            .scan { previous, current ->
                // A slice continuing the previous one reuses the last loaded state
                if (previous.ray == current.id) {
                    // The parsed slice is changed in place; with payload set, fetchFrameInfo skips
                    // the request.
                    current.payload = currentState
                }
                current
            }
            .onBackpressureBuffer()
            .concatMap { fetchFrameInfo(it) }
            .toObservable()
            .share()

        slices = assetSliceProcessor
            .map(ParseSlice)
    }

    /**
     * Called whenever an *ApicFrame* is parsed.
     * @param frame The parsed ApicFrame
     */
    override fun onApicFrame(frame: ApicFrame) {
        Logging.debug("UplynkId3FrameSource", "ApicFrame " + frame.toString())
    }

    /**
     * Called whenever a *BinaryFrame* is parsed.
     * @param frame The parsed BinaryFrame
     */
    override fun onBinaryFrame(frame: BinaryFrame) {
        Logging.debug("UplynkId3FrameSource", "BinaryFrame " + frame.toString())
    }

    /**
     * Called whenever a *ChapterFrame* is parsed.
     * @param frame The parsed ChapterFrame
     */
    override fun onChapterFrame(frame: ChapterFrame) {
        Logging.debug("UplynkId3FrameSource", "ChapterFrame " + frame.toString())
    }

    /**
     * Called whenever a *ChapterTocFrame* is parsed.
     * @param frame The parsed ChapterTocFrame
     */
    override fun onChapterTocFrame(frame: ChapterTocFrame) {
        Logging.debug("UplynkId3FrameSource", "ChapterTocFrame " + frame.toString())
    }

    /**
     * Called whenever a *CommentFrame* is parsed.
     * @param frame The parsed CommentFrame
     */
    override fun onCommentFrame(frame: CommentFrame) {
        Logging.debug("UplynkId3FrameSource", "CommentFrame " + frame.toString())
    }

    /**
     * Called whenever a *GeobFrame* is parsed.
     * @param frame The parsed GeobFrame
     */
    override fun onGeobFrame(frame: GeobFrame) {
        Logging.debug("UplynkId3FrameSource", "GeobFrame " + frame.toString())
    }

    /**
     * Called whenever a *PrivFrame* is parsed.
     * @param frame The parsed PrivFrame
     */
    override fun onPrivFrame(frame: PrivFrame) {
        Logging.debug("UplynkId3FrameSource", "PrivFrame " + frame.toString())
        // owner and privateData are asserted non-null; a frame missing either throws on the
        // caller's thread.
        privFrames.onNext(PrivFrameData(frame.owner!!, frame.privateData!!))
    }

    /**
     * Called whenever a *TextInformationFrame* is parsed.
     * @param frame The TextInformationFrame carrying the asset slice information
     */
    override fun onTextInformationFrame(frame: TextInformationFrame) {
        Logging.debug("UplynkId3FrameSource", "TextInformationFrame " + frame.toString())
        // first() throws on a frame without values; "a_b_1f" splits into three parts with slice
        // index 31.
        val str = frame.values.first()
        val strArray = str.split("_")
        // Both parsers read indices 0 to 2, so shorter lists are dropped and extra parts ignored.
        if (strArray.size >= 3) {
            assetSliceProcessor.onNext(strArray)
        }
    }

    /**
     * Slices parsed from the TXXX frames.
     */
    fun slices(): Flowable<AssetSlice> = slices

    private fun fetchFrameInfo(payload: AssetSource.AssetInfo): Flowable<AssetSource.AssetInfo> {
        val state = payload.payload
        val assetId = payload.id
        // Only a slice without a reused payload triggers a request.
        if (state == null) {
            return fetchAssetInfo(assetId)
                .map { loaded ->
                    if (loaded != defaultMetadata) {
                        currentState = loaded
                        payload.payload = loaded
                    }
                    payload
                }
                .toFlowable()
        }
        return Flowable.just(payload)
    }

    /**
     * Times out after 3 seconds; a timeout or any error yields defaultMetadata, so this Single
     * never errors.
     */
    fun fetchAssetInfo(assetId: String): Single<AssetInfoPayload> {
        return assetInfoApi
            .requestAssetInfo(assetId)
            .map(ExtractState)
            .timeout(3L, TimeUnit.SECONDS, SchedulerProvider.io())
            .onErrorReturn(DefaultStateOnError)
            .subscribeOn(SchedulerProvider.io())
    }

    private companion object {

        private val ExtractState = AssetInfoData::toMetadata

        private val DefaultStateOnError = { _: Throwable ->
            defaultMetadata
        }

        private val ParseAssetSlice = { list: List<String> ->
            val assetId = list[0]
            val sourceId = list[1]
            val sliceIndex = try {
                // The slice index is hexadecimal; an unparsable value becomes -1.
                Integer.parseInt(list[2], 16)
            } catch (e: NumberFormatException) {
                Log.w("UplynkId3FrameSource", "Error parsing asset slice index: $e", e)
                -1
            }
            AssetSource.AssetInfo(assetId, sourceId, sliceIndex)
        }

        private val ParseSlice = { list: List<String> ->
            val assetId = list[0]
            val sourceId = list[1]
            val sliceIndex = try {
                Integer.parseInt(list[2], 16)
            } catch (e: NumberFormatException) {
                Log.w("UplynkId3FrameSource", "Error parsing asset slice index: $e", e)
                -1
            }
            AssetSlice(assetId, sourceId, sliceIndex)
        }

        /**
         * Returned on error or timeout; a loaded result equal to it counts as nothing loaded.
         */
        private val defaultMetadata = AssetInfoPayload()
    }
}
