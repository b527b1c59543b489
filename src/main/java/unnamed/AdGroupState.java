/*
 * Holds one immutable group of ads at a point in content: a state code, media item, URI and
 * duration for each ad, plus the group's time and resume offset. The constructor requires the
 * state and media arrays to match in length and derives the URI array from the media items.
 * getNextAdIndex scans the states forward for the next ad in state 0 or 1. withAdCount returns a
 * grown copy instead of changing this object. equals and hashCode cover count, media items, states
 * and durations only.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroupState {

  /**
   * FIELD_0 to FIELD_8 are the numbers 0 to 8 written in base 36, which are the single characters
   * "0" to "8".
   */
  public static final String FIELD_0 = Integer.toString(0, Character.MAX_RADIX);
  public static final String FIELD_1 = Integer.toString(1, Character.MAX_RADIX);
  public static final String FIELD_2 = Integer.toString(2, Character.MAX_RADIX);
  public static final String FIELD_3 = Integer.toString(3, Character.MAX_RADIX);
  public static final String FIELD_4 = Integer.toString(4, Character.MAX_RADIX);
  public static final String FIELD_5 = Integer.toString(5, Character.MAX_RADIX);
  public static final String FIELD_6 = Integer.toString(6, Character.MAX_RADIX);
  public static final String FIELD_7 = Integer.toString(7, Character.MAX_RADIX);
  public static final String FIELD_8 = Integer.toString(8, Character.MAX_RADIX);
  public static final ConfigFactory2 CREATOR = new AdGroupStateCreator();
  public final long adGroupTimeUs;
  public final long contentResumeOffsetUs;
  public final int count;
  public final long[] durationsUs;
  public final boolean endOfStream;
  public final MediaItemInfo[] mediaItems;
  public final int[] states;
  public final Uri[] uris;

  public AdGroupState(long adGroupTimeUs) {
    this(adGroupTimeUs, -1, -1, new int[0], new MediaItemInfo[0], new long[0], 0L, false);
  }

  public AdGroupState(long adGroupTimeUs, int count, int adCount, int[] states, MediaItemInfo[] mediaItems, long[] durationsUs, long contentResumeOffsetUs, boolean endOfStream) {
    int statesLength = states.length;
    int mediaItemsLength = mediaItems.length;
    // Each ad needs both a state and a media item, so these two arrays must have the same length.
    Assertions2.checkArgument(statesLength == mediaItemsLength);

    this.adGroupTimeUs = adGroupTimeUs;
    this.count = count;
    // The caller's arrays are stored as given, not copied, so later changes to them show through
    // this object.
    this.states = states;
    this.mediaItems = mediaItems;
    this.durationsUs = durationsUs;
    this.contentResumeOffsetUs = contentResumeOffsetUs;
    this.endOfStream = endOfStream;
    this.uris = new Uri[mediaItemsLength];

    // Builds one URI per media item, by index; a null media item gives a null URI, so uris can
    // hold nulls.
    for (int i = 0; i < this.uris.length; ++i) {
      MediaItemInfo mediaItem = mediaItems[i];
      this.uris[i] = mediaItem == null ? null : mediaItem.playbackProperties.uri;
    }
  }

  /**
   * Returns the first index after adIndex whose state is 0 or 1, or states.length if there is
   * none. Example: with states {2, 3, 0} and adIndex -1 it checks 0 and 1, skips both and returns
   * 2; with adIndex 2 it returns 3.
   */
  public final int getNextAdIndex(int adIndex) {
    int nextAdIndex;
    int[] states;
    for (nextAdIndex = adIndex + 1; nextAdIndex < (states = this.states).length; ++nextAdIndex) {
      int state = states[nextAdIndex];
      if (state == 0 || state == 1) {
        break;
      }
    }

    return nextAdIndex;
  }

  /**
   * Returns a new group whose count is adCount; the arrays grow to adCount but never shrink.
   * Example: with two states and adCount 4, states become length 4 with indices 2 and 3 set to 0,
   * durations gain two sentinel entries, and media items gain two nulls, which the constructor
   * turns into null URIs.
   */
  public final AdGroupState withAdCount(int adCount) {
    int statesLength = this.states.length;
    int newLength = Math.max(adCount, statesLength);
    int[] allStates = Arrays.copyOf(this.states, newLength);
    Arrays.fill(allStates, statesLength, newLength, 0);

    int durationsLength = this.durationsUs.length;
    int newDurationLength = Math.max(adCount, durationsLength);
    long[] allDurations = Arrays.copyOf(this.durationsUs, newDurationLength);
    // New duration slots get the fixed value -9223372036854775807L, which is Long.MIN_VALUE + 1.
    Arrays.fill(allDurations, durationsLength, newDurationLength, -9223372036854775807L);

    // Media items are padded to newLength, the same length as the new states, so the constructor's
    // length check holds.
    MediaItemInfo[] mediaItemInfos = Arrays.copyOf(this.mediaItems, newLength);
    return new AdGroupState(this.adGroupTimeUs, adCount, -1, allStates, mediaItemInfos, allDurations, this.contentResumeOffsetUs, this.endOfStream);
  }

  @Override
  public final boolean equals(Object obj) {
    AdGroupState adGroupState;
    if(this == obj) {
      return true;
    } else if(obj != null && AdGroupState.class == obj.getClass()) {
      adGroupState = (AdGroupState)obj;
      // adGroupTimeUs, contentResumeOffsetUs, endOfStream and uris take no part in the comparison;
      // uris follow from mediaItems in any case.
      return  this.count == adGroupState.count && Arrays.equals(this.mediaItems, adGroupState.mediaItems) && Arrays.equals(this.states, adGroupState.states) && Arrays.equals(this.durationsUs, adGroupState.durationsUs);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Mixes the same four fields that equals compares, using multiplier 31, so equal groups hash
    // alike; the -1 and the trailing 961 are fixed terms.
    return ((((this.count * 31 - 1) * 961 + Arrays.hashCode(this.mediaItems)) * 31 + Arrays.hashCode(this.states)) * 31 + Arrays.hashCode(this.durationsUs)) * 961;
  }
}
