/*
 * Tracks frame timestamps to measure frame timing and jitter. The first two samples set a
 * reference delta. Each later delta within 1 ms of that reference is added to the average, while
 * larger deviations flag a slot in a 15-slot ring indexed by frame count. Frame timing counts as
 * stable after more than 15 frames with no flagged slot.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimingStats {
	/**
	 * One flag per slot at frameCount mod 15, so only the latest 15 frames count; jitterCount
	 * always equals the number of true flags.
	 */
	public final boolean[] jitterWindow = new boolean[15];
	public long frameCount;
	public long lastTimestamp;
	public long firstTimestamp;
	public long lastDelta;
	public long sampleCount;
	public long totalDelta;
	public int jitterCount;

	private static final long STABILITY_FRAME_MIN = 15L;
	private static final long JITTER_THRESHOLD_NS = 1_000_000L;
	private static final long JITTER_WINDOW_SIZE = 15L;

	public final long averageDelta() {
		return sampleCount == 0L ? 0L : totalDelta / sampleCount;
	}

	public final long totalDeltaValue() {
		return totalDelta;
	}

	public final void addSample(long timestamp) {
		if (frameCount == 0L) {
			firstTimestamp = timestamp;
		} else if (frameCount == 1L) {
			// The second frame sets the reference delta that every later delta is compared with;
			// addSample does not change it again.
			lastDelta = timestamp - firstTimestamp;
			totalDelta = lastDelta;
			sampleCount = 1L;
		} else {
			long delta = timestamp - lastTimestamp;
			// Example: a reference of 16,000,000 ns and a new delta of 17,500,000 ns give a jitter
			// of 1,500,000 ns, which is over the threshold, so the slot is flagged and the delta
			// is left out of the average.
			long newJitter = delta - lastDelta;

			// At frameCount 17 the index is 2, which replaces the flag set at frame 2.
			int index = (int) (frameCount % JITTER_WINDOW_SIZE);
			long absJitterNs = Math.abs(newJitter);

			if (absJitterNs <= JITTER_THRESHOLD_NS) {
				sampleCount++;
				totalDelta += delta;

				if (jitterWindow[index]) {
					jitterWindow[index] = false;
					jitterCount--;
				}
			} else if (!jitterWindow[index]) {
				jitterWindow[index] = true;
				jitterCount++;
			}
		}

		frameCount++;
		lastTimestamp = timestamp;
	}

	/**
	 * Timestamps and lastDelta are not cleared; because frameCount is 0, the next two samples set
	 * firstTimestamp and lastDelta again.
	 */
	public final void reset() {
		frameCount = 0L;
		sampleCount = 0L;
		totalDelta = 0L;
		jitterCount = 0;
		Arrays.fill(jitterWindow, false);
	}

	/**
	 * Reads the slot written by the latest addSample, which is at (frameCount - 1) mod 15 after
	 * the increment.
	 */
	public final boolean isWindowFull() {
		if (frameCount == 0L) {
			return false;
		}
		int index = (int) ((frameCount - 1) % JITTER_WINDOW_SIZE);
		return jitterWindow[index];
	}

	/**
	 * Needs at least 16 frames and no flagged slot.
	 */
	public final boolean isStable() {
		return frameCount > STABILITY_FRAME_MIN && jitterCount == 0;
	}
}
