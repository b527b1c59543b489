/*
 * Holds the properties of one media item: id, playback, DRM, clipping, live and player settings.
 * Instances are immutable, EMPTY is built from a default builder, and equals and hashCode compare
 * the stored fields. Two fields mirror others under second names.
 */
package unnamed;

public final class MediaItemInfo {

  /**
   * Built from a builder with nothing set, so its fields carry whatever defaults the builder uses.
   */
  public static final MediaItemInfo EMPTY =
      new MediaItemInfoBuilder().build();

  /**
   * Keys are the base-36 text of 0 to 5, so these six constants are "0" through "5".
   */
  public static final String KEY_FIELD_0 =
      Integer.toString(0, Character.MAX_RADIX);
  public static final String KEY_FIELD_1 =
      Integer.toString(1, Character.MAX_RADIX);
  public static final String KEY_FIELD_2 =
      Integer.toString(2, Character.MAX_RADIX);
  public static final String KEY_FIELD_3 =
      Integer.toString(3, Character.MAX_RADIX);
  public static final String KEY_FIELD_4 =
      Integer.toString(4, Character.MAX_RADIX);
  public static final String KEY_FIELD_5 =
      Integer.toString(5, Character.MAX_RADIX);

  public static final InstanceCreator CREATOR = new MediaItemInfoCreator();

  public MediaItemInfo(
      String mediaId,
      PlayerTiming playerSettings,
      PlaybackProperties playbackProperties,
      DrmConfiguration drmConfiguration,
      ClippingProperties clippingProperties,
      LiveConfiguration liveConfiguration,
      MediaItemInfoMarker marker)
  {
    // The marker argument is accepted but not stored.
    this.mediaId = mediaId;
    this.playbackProperties = playbackProperties;
    // localConfiguration holds the same reference as playbackProperties, so the two fields always
    // agree.
    localConfiguration = playbackProperties;
    this.drmConfiguration = drmConfiguration;
    this.clippingProperties = clippingProperties;
    this.playerSettings = playerSettings;
    // timing holds the same reference as playerSettings.
    timing = playerSettings;
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItemInfo)) {
      return false;
    }
    MediaItemInfo other = (MediaItemInfo) obj;
    // mediaId and the optional parts are compared with a null-tolerant helper, but playerSettings
    // is dereferenced directly, so it must be non-null here.
    return ObjectUtil.areEqual(mediaId, other.mediaId)
        && playerSettings.equals(other.playerSettings)
        && ObjectUtil.areEqual(playbackProperties, other.playbackProperties)
        && ObjectUtil.areEqual(drmConfiguration, other.drmConfiguration)
        && ObjectUtil.areEqual(clippingProperties, other.clippingProperties)
        && ObjectUtil.areEqual(liveConfiguration, other.liveConfiguration);
  }

  @Override
  public final int hashCode() {
    // Calls hashCode directly on mediaId, drmConfiguration, playerSettings and clippingProperties,
    // so all four must be non-null; playbackProperties contributes 0 when null, and
    // liveConfiguration does not enter the hash.
    int result = mediaId.hashCode();
    result = 31 * result;
    PlaybackProperties playbackProperties = this.playbackProperties;
    result += (playbackProperties != null ? playbackProperties.hashCode() : 0);
    result = 31 * result + drmConfiguration.hashCode();
    result = 31 * result + playerSettings.hashCode();
    result = 31 * result + clippingProperties.hashCode();
    result = 31 * result;
    return result;
  }

  public final String mediaId;

  public final PlaybackProperties playbackProperties;

  public final PlaybackProperties localConfiguration;

  public final LiveConfiguration liveConfiguration;

  /**
   * Shares its reference with timing.
   */
  public final PlayerSettings playerSettings;
  public final PlayerTiming timing;

  public final ClippingProperties clippingProperties;

  public final DrmConfiguration drmConfiguration;
}
