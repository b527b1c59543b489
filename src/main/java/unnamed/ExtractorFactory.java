/*
 * Builds a BandwidthTrackSelection over the given tracks with fixed tuning constants, passing
 * along the ExtractorDefaults instance taken at construction.
 */
package unnamed;

public final class ExtractorFactory {
	public final ExtractorDefaults defaults;

	public ExtractorFactory() {
		ExtractorDefaults defaultExtractorsFactory = ExtractorDefaults.INSTANCE;
		this.defaults = defaultExtractorsFactory;
	}

	public final BandwidthTrackSelection createExtractor(TrackGroupInfo trackGroup, int[] tracks, int type, MeterSource meterSource, TimeSource timeSource) {
		ExtractorDefaults defaultExtractorsFactory = this.defaults;

		// All numeric arguments are fixed; only the group, tracks, meter and time source vary per
		// call.
		return new BandwidthTrackSelection(trackGroup, tracks, 0, meterSource, 10000L, 25000L, 25000L, 1279, 719, 0.7F, 0.75F, timeSource, defaultExtractorsFactory);
	}
}
