/*
 * Adaptive video track selection that also bounds formats by a size from a VideoSizeSelector. A
 * format is selectable only if it is the best fit for the current maximum size and the base
 * AdaptiveTrackSelection also accepts it. A format larger than the size is rejected when another
 * track in the group is smaller in both dimensions yet still at least the size.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SizeBoundedTrackSelection extends AdaptiveTrackSelection {
    public final VideoSizeSelector sizeProvider;

    public SizeBoundedTrackSelection(
            TrackGroup group,
            int[] tracks,
            int type,
            BandwidthMeter bandwidthMeter,
            List adaptationCheckpoints,
            VideoSizeSelector sizeProvider
    ) {
        // Fixed AdaptiveTrackSelection tuning: 10000, 25000 and 50000 ms duration thresholds, 1279
        // by 719 as the maximum width and height to discard, 0.7 and 0.75 fractions, and the
        // default clock.
        super(Objects.requireNonNull(group), Objects.requireNonNull(tracks), type, Objects.requireNonNull(bandwidthMeter), 10000L, 25000L, 50000L, 1279, 719, 0.7F, 0.75F, Objects.requireNonNull(adaptationCheckpoints), Clock.DEFAULT);
        this.sizeProvider = Objects.requireNonNull(sizeProvider);
    }

    @Override
    public boolean canSelectFormat(Format format, int trackBitrate, long effectiveBitrate) {
        format.getClass();
        // The size check runs first, so the base check runs only for formats that pass it.
        return isBestFitFormat(format, this.sizeProvider.getMaxSize()) && super.canSelectFormat(format, trackBitrate, effectiveBitrate);
    }

    /**
     * Rejects a format larger than the size if a smaller track still covers the size.
     */
    public final boolean isBestFitFormat(Format fmt, Size size) {
        // With no size limit, or with a format inside the size in both dimensions, the format is
        // accepted at once.
        if (size == null || (fmt.width <= size.getWidth() && fmt.height <= size.getHeight())) {
            return true;
        }
        Iterable indices = MathUtils.rangeUntil(0, this.length);
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                Format format = getFormat(((IntCursor) iterator).nextInt());
                format.getClass();
                // Example: with size 1280x720, a 1920x1080 format is rejected if a 1280x720 track
                // exists, since that track is smaller yet still covers the size. If the only other
                // track is 960x540, it stays accepted.
                if (format.width < fmt.width && format.height < fmt.height && format.width >= size.getWidth() && format.height >= size.getHeight()) {
                    return false;
                }
            }
        }
        return true;
    }
}
