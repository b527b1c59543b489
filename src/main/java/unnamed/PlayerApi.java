/*
 * Contract for a media player: loading by index, playback and seek controls, view and surface
 * attachment, and reactive streams for state such as readiness, progress, errors, buffering and
 * resolution. Defaults holds shared parameter maps, and StreamType names three stream formats. The
 * static setTextTrackSelectionPreferences$default helper fills in default arguments for the one
 * method here that has them.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.evtetec.media.common.error.MediaException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;

public interface PlayerApi {
    /**
     * Shortcut to the Defaults singleton, so callers can reach the shared maps through the
     * interface.
     */
    public static final Defaults defaults = Defaults.instance;

    // Applies the default arguments of setTextTrackSelectionPreferences selected by the mask bits.
    static void setTextTrackSelectionPreferences$default(PlayerApi player, String selection, Set options, boolean flag, int mask, Object superCall) {
        // superCall is non-null only for a super call, which this target cannot support, so that
        // path fails through UnsupportedCalls instead of dispatching.
        if (superCall == null) {
            // Bit 2 replaces options with an empty set and bit 4 replaces flag with false. For
            // example, mask 6 sends (selection, empty set, false), and mask 0 passes all three
            // arguments through unchanged.
            player.setTextTrackSelectionPreferences(selection, (mask & 2) != 0 ? SetsKt.emptySet() : options, (mask & 4) != 0 ? false : flag);
            return;
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: setTextTrackSelectionPreferences");
    }

    public int getQuality();

    public int getBufferedPercent();

    public List getTracks();

    public List getSegments();

    public boolean isPlaying();

    public int getCurrentIndex();

    public int getDuration();

    /**
     * Reports the position as an int in the unit the caller requests.
     */
    public int getPositionIn(TimeUnit unit);

    public Single<PlayerApi> loadSegment(int index);

    public Single<PlayerApi> loadThumbnail(int index);

    public Observable observeBitrate();

    public Observable<Long> observeMetadata(BitRateUnit unit);

    public void setTextTrackSelectionPreferences(String selection, Set options, boolean flag);

    public Observable<Long> observeTrackChange(BitRateUnit unit);

    public void setListener(MediaRequest request);

    public void setHeaders(String type, Set values);

    public void attachView(View view);

    public void setSurface(SurfaceHolder holder);

    public void start();

    public void stop();

    public void pause();

    public void setMuted(boolean muted);

    public void setLooping(boolean looping);

    public void seekToDefaultPosition();

    public void seekToIndex(int index);

    public Observable observeReady();

    public Observable<PlayerApi> observeEnded();

    public Observable<Long> observeSeeks();

    public Observable<Pair<String, byte[]>> observeProgress();

    public Observable<Long> observeErrors();

    public Observable<MediaException> observeRenderStart();

    public Observable<PlaybackState3> observeVolume();

    public Observable<Long> observeBuffer();

    public Observable<Long> observeSeekable();

    public Observable<MediaEvent3> observeTime();

    public Observable<PlayerApi> observePlayback();

    public Observable<Pair<Integer, Integer>> observeResolution();

    public Observable observeCompletion();

    public void setScale(float x, float y);

    public void release();

    public StreamQuality getPlayerState();

    public static final class Defaults {
        public static final Defaults instance = new Defaults();
        /**
         * Single-entry map holding a fixed source-provider setting.
         */
        public static final Map sourceParams = MapsKt.mapOf(PairFactory.of("SourceProvider", "uplynk"));
        /**
         * Repeats the source-provider entry and adds a DRM type and a license address entry, for
         * sources that need decryption.
         */
        public static final Map drmParams = MapUtils2.mapOf(PairFactory.of("SourceProvider", "uplynk"), PairFactory.of("DrmType", "widevine"), PairFactory.of("DrmLicenseURL", "https://content.uplynk.com/wv"));
    }

    public static enum StreamType {
        DASH,
        HLS,
        PROGRESSIVE;

        /**
         * Built once from values(), so getEntries() returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
