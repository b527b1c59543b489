package com.evtetec.dmp.renderers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.os.Build;
import android.util.Pair;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import com.evtetec.dmp.internal.logcat.LogcatExtKt;
import com.evtetec.dmp.internal.pcs.RendererConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Video renderer that controls the codec max input size (sample size) and the codec reuse
 * decisions.
 */
@SuppressLint("DefaultLocale")
public class DmpMediaCodecVideoRenderer extends MediaCodecVideoRenderer {

  /** Default value for {@link #minUHDCompressionRatio}. */
  public static final int DEFAULT_MIN_UHD_COMPRESSION_RATIO = 2;

  /** Lower bound in bytes of the HEVC max input size when the default compression ratio is used. */
  private static final int HEVC_MAX_INPUT_SIZE_THRESHOLD = 2097152;

  /**
   * Min compression ratio used for HEVC by {@link #getCodecMaxInputSize(MediaCodecInfo, Format)}.
   * Set from the renderer config.
   */
  @VisibleForTesting static int minUHDCompressionRatio;

  /** Default factor to limit the increase of the codec max input size over the initial format one. */
  private static final float INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR = 1.5f;

  /** Standard long edge video sizes in pixels, in descending order. Order is important. */
  private static final int[] STANDARD_LONG_EDGE_VIDEO_PX = new int[] { 1920, 1600, 1440, 1280, 960,
      854, 640, 540, 480 };
  private final String tag = "DmpMediaCodecVideoRenderer";
  /**
   * Frame rates that differ by at most 0.01 count as equal, so for example 29.97 against 29.972
   * does not force a reinit.
   */
  private final float EPSILON = 0.01f;

  /**
   * Flags read once from the renderer config at construction and never changed afterwards.
   */
  final Context context;
  final boolean requiresTunnelingDecoder;
  final boolean forceDecoderReinitOnFrameRateChange;
  final boolean forceDecoderReconfigureOnInputFormatExceeded;
  final boolean increaseCodecMaxValuesWhenCannotReuseCodec;

  public DmpMediaCodecVideoRenderer(
      Context context,
      MediaCodecVideoRenderer.Builder rendererFactory,
      RendererConfig rendererConfig
  ) {
    super(rendererFactory);
    this.context = context;
    // This field is static, so the most recently constructed renderer sets the ratio for every
    // caller of the static getCodecMaxInputSize.
    minUHDCompressionRatio = rendererConfig.getMinUHDCompressionRatio();
    this.requiresTunnelingDecoder = rendererConfig.getRequiresTunnelingDecoder();
    this.forceDecoderReinitOnFrameRateChange = rendererConfig.getForceDecoderReinitOnFrameRateChange();
    this.forceDecoderReconfigureOnInputFormatExceeded = rendererConfig.getForceDecoderReconfigureOnInputFormatExceeded();
    this.increaseCodecMaxValuesWhenCannotReuseCodec = rendererConfig.getIncreaseCodecMaxValuesWhenCannotReuseCodec();
  }

  /**
   * Returns an upper bound in bytes for one encoded sample. Returns NO_VALUE when the width or
   * height is unknown, when the MIME type is not listed, or when an H.264 device check matches. A
   * null sampleMimeType fails the assertion.
   */
  public static int getCodecMaxInputSize(@NonNull MediaCodecInfo codecInfo, Format format) {
    int width = format.width;
    int height = format.height;
    if (width == Format.NO_VALUE || height == Format.NO_VALUE) {
      return Format.NO_VALUE;
    }

    String sampleMimeType = Assertions.checkNotNull(format.sampleMimeType);
    if (MimeTypes.VIDEO_DOLBY_VISION.equals(sampleMimeType)) {
      // Dolby vision can be a wrapper around AVC, AV1 or HEVC, use the codec
      // that is equivalent to the format's codec profile.
      Pair<Integer, Integer> codecProfileAndLevel =
          CodecSpecificDataUtil.getCodecProfileAndLevel(format);
      if (codecProfileAndLevel != null) {
        int profile = codecProfileAndLevel.first;
        // Profiles 512, 1 and 2 are AVC based, 1024 is AV1 based.
        if (profile == CodecProfileLevel.DolbyVisionProfileDvavSe
            || profile == CodecProfileLevel.DolbyVisionProfileDvavPer
            || profile == CodecProfileLevel.DolbyVisionProfileDvavPen) {
          sampleMimeType = MimeTypes.VIDEO_H264;
        } else if (profile == CodecProfileLevel.DolbyVisionProfileDvav110) {
          sampleMimeType = MimeTypes.VIDEO_AV1;
        } else {
          // Any other Dolby Vision profile is sized as HEVC.
          sampleMimeType = MimeTypes.VIDEO_H265;
        }
      } else {
        // If no profile can be parsed, fall back to HEVC sizing.
        sampleMimeType = MimeTypes.VIDEO_H265;
      }
    }

    switch (sampleMimeType) {
      case MimeTypes.VIDEO_H263:
      case MimeTypes.VIDEO_AV1:
      case MimeTypes.VIDEO_MP4V:
      case MimeTypes.VIDEO_VP8:
        // Min compression ratio of 2.
        return getMaxSampleSize(width * height, 2);
      // With the default ratio, the input size never drops below 2097152 bytes. For example,
      // 3840x2160 gives 6220800, while 1280x720 gives 691200 and is raised to 2097152.
      case MimeTypes.VIDEO_H265:
        // A configured ratio other than the default replaces the fixed threshold.
        int minRatio = minUHDCompressionRatio;
        if (minRatio != DEFAULT_MIN_UHD_COMPRESSION_RATIO) {
          // A configured ratio skips the 2097152 floor entirely, so small HEVC frames can get
          // smaller buffers.
          return getMaxSampleSize(width * height, minRatio);
        } else {
          return Math.max(HEVC_MAX_INPUT_SIZE_THRESHOLD, getMaxSampleSize(width * height, 2));
        }
      // VP9 assumes a compression ratio of 4, which halves the size of ratio 2. For example,
      // 1920x1080 gives 777600.
      case MimeTypes.VIDEO_VP9:
        return getMaxSampleSize(width * height, 4);
      case MimeTypes.VIDEO_H264:
        // On the listed device models, and on the last one only with a secure codec, no estimate
        // is made.
        if ("BRAVIA 4K 2015".equals(Build.MODEL) // Sony Bravia 4k
            || ("Amazon".equals(Build.MANUFACTURER)
                && ("KFSOWI".equals(Build.MODEL) // Kindle Soho
                  || "AFTS".equals(Build.MODEL)
                  && codecInfo.secure))) { // Fire TV Stick
          return Format.NO_VALUE;
        }
        // Assume that formats whose width is not a multiple of 16 have been padded to satisfy the
        // codec's format constraints.
        int widthFactor = Util.ceilDivide(width, 16);
        int heightFactor = Util.ceilDivide(height, 16);
        // For example, 1920x1080 rounds up to 120x68 macroblocks, that is 1920x1088, giving
        // 1920*1088*3/4 = 1566720 bytes.
        return getMaxSampleSize(widthFactor * heightFactor * 16 * 16, 2);
      default:
        return Format.NO_VALUE;
    }
  }

  /**
   * Returns the largest standard size above the format's size that the codec supports at the
   * format's frame rate, or null if there is none.
   */
  private static @Nullable Point getCodecMaxSize(MediaCodecInfo codecInfo, Format format) {
    // Working in long and short edges lets portrait and landscape formats share one table.
    boolean isVerticalVideo = format.height > format.width;
    int longEdgePx = isVerticalVideo ? format.height : format.width;
    int shortEdgePx = isVerticalVideo ? format.width : format.height;
    float shortEdgeLongEdgeRatio = (float) shortEdgePx / longEdgePx;

    // Because the table is in descending order, once one size is not larger than the format, no
    // later size can be. That is what makes the break valid.
    for (int longEdgeArraySizePx : STANDARD_LONG_EDGE_VIDEO_PX) {
      // The short edge keeps the format's aspect ratio. For example, 1280x720 has a ratio of
      // 0.5625, so 1920 maps to 1080.
      int shortEdgeArraySizePx = (int) (longEdgeArraySizePx * shortEdgeLongEdgeRatio);
      if (longEdgeArraySizePx <= longEdgePx || shortEdgeArraySizePx <= shortEdgePx) {
        // Stop once the standard size is no longer larger than the format on both edges.
        break;
      }
      int formatWidth = isVerticalVideo ? shortEdgeArraySizePx : longEdgeArraySizePx;
      int formatHeight = isVerticalVideo ? longEdgeArraySizePx : shortEdgeArraySizePx;

      // Alignment may return null; such a size is skipped and the next smaller size is tried.
      Point alignedSize = codecInfo.alignVideoSizeV21(formatWidth, formatHeight);
      float frameRate = format.frameRate;
      if (alignedSize != null
          && codecInfo.isVideoSizeAndRateSupportedV21(alignedSize.x, alignedSize.y, frameRate)) {
        return alignedSize;
      }
    }
    // Also reached at once when the format's long edge is already 1920 or more.
    return null;
  }

  /**
   * Returns an empty list for a null MIME type. For Dolby Vision on a display without Dolby Vision
   * support, non-empty alternative decoders take precedence.
   */
  private static List<MediaCodecInfo> getDecoderInfos(
      Context context,
      MediaCodecSelector mediaCodecSelector,
      Format format,
      boolean requiresSecureDecoder,
      boolean requiresTunnelingDecoder
  ) throws MediaCodecUtil.DecoderQueryException {
    String mimeType = format.sampleMimeType;
    if (mimeType == null) {
      return CollectionsKt.emptyList();
    }

    // Dolby Vision on a display without Dolby Vision support uses the alternative decoders, if any.
    if (Build.VERSION.SDK_INT >= 26
        && MimeTypes.VIDEO_DOLBY_VISION.equals(mimeType)
        && !DmpMediaCodecVideoRenderer.Api26.doesDisplaySupportDolbyVision(context)) {
      List<MediaCodecInfo> alternativeDecoderInfos =
          MediaCodecUtil.getAlternativeDecoderInfos(
              mediaCodecSelector, format, requiresSecureDecoder, requiresTunnelingDecoder);
      if (!alternativeDecoderInfos.isEmpty()) {
        return alternativeDecoderInfos;
      }
    }

    return MediaCodecUtil.getDecoderInfosSoftMatch(
        mediaCodecSelector, format, requiresSecureDecoder, requiresTunnelingDecoder);
  }

  /**
   * Returns the format's explicit max input size plus its initialization data size, or the codec
   * max input size if the format has none.
   */
  public static int getMaxInputSize(@NonNull MediaCodecInfo codecInfo, Format format) {
    if (format.maxInputSize != Format.NO_VALUE) {
      // The format defines an explicit maximum input size. Add the total size of initialization
      // data buffers, as they may need to be queued in the same input buffer as the largest sample.
      int initializationDataSize = 0;

      //noinspection ForLoopReplaceableByForEach
      for (int i = 0, n = format.initializationData.size(); i < n; i++) {
        byte[] data = format.initializationData.get(i);
        initializationDataSize += data.length;
      }
      // For example, a maxInputSize of 100000 with initialization buffers of 30 and 8 bytes gives
      // 100038.
      return format.maxInputSize + initializationDataSize;
    } else {
      // If the format doesn't define an explicit max buffer size, allow for its max frame size.
      return getCodecMaxInputSize(codecInfo, format);
    }
  }

  // Size in bytes of a YUV 4:2:0 frame (1.5 bytes per pixel) divided by the compression ratio.
  private static int getMaxSampleSize(int pixelCount, int minCompressionRatio) {
    // The multiplication happens before the integer division. For example, 1920*1080 at ratio 2
    // gives 6220800/4 = 1555200. It overflows an int above about 715 million pixels.
    return (pixelCount * 3) / (2 * minCompressionRatio);
  }

  /**
   * Forces a decoder reinit on a frame rate change when configured, and turns a rejection caused
   * only by an exceeded max input size into a reuse with reconfiguration when configured.
   *
   * @param codecInfo Codec info.
   * @param format The original {@link Format}.
   * @param newFormat The new format.
   * @return The resulting video decoder reuse evaluation.
   */
  @Override
  @NonNull
  public DecoderReuseEvaluation canReuseCodec(
      @NonNull MediaCodecInfo codecInfo,
      @NonNull Format format,
      @NonNull Format newFormat) {
    // This check runs before super, so when enabled, a frame rate change overrides any reuse
    // result from the superclass.
    if (forceDecoderReinitOnFrameRateChange) {
      if (format.frameRate != Format.NO_VALUE
          && newFormat.frameRate != Format.NO_VALUE
          && Math.abs(format.frameRate - newFormat.frameRate) > EPSILON) {
        LogcatExtKt.logcatW(tag, null, () -> String.format(
            "Forcing decoder reinit due to frame rate change: %.1f -> %.1f",
            format.frameRate, newFormat.frameRate
        ));
        // A NO result with a workaround reason makes the caller release the codec and create a new
        // one.
        return new DecoderReuseEvaluation(
            codecInfo.name,
            format,
            newFormat,
            DecoderReuseEvaluation.REUSE_RESULT_NO,
            DecoderReuseEvaluation.DISCARD_REASON_WORKAROUND
        );
      }
    }

    DecoderReuseEvaluation decoderReuseEvaluation = super.canReuseCodec(codecInfo, format, newFormat);
    // discardReasons must equal exactly MAX_INPUT_SIZE_EXCEEDED. If any other reason is also set,
    // the NO result stands.
    if (forceDecoderReconfigureOnInputFormatExceeded
        && decoderReuseEvaluation.result == DecoderReuseEvaluation.REUSE_RESULT_NO
        && decoderReuseEvaluation.discardReasons == DecoderReuseEvaluation.DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED) {
      LogcatExtKt.logcatW(tag, null, () -> "canReuseCodec() OVERRIDE: 'no, max input size' -> 'yes with reconfigure'");
      return new DecoderReuseEvaluation(
          codecInfo.name,
          format,
          newFormat,
          DecoderReuseEvaluation.REUSE_RESULT_YES_WITH_RECONFIGURATION,
          0);
    }
    return decoderReuseEvaluation;
  }

  /**
   * Computes the codec max width, height and input size from the format and all stream formats.
   *
   * @param codecInfo The selected codec information.
   * @param format Format of which max values are computed.
   * @param streamFormats Formats of all the possible streams.
   * @return Codec max values.
   */
  @SuppressWarnings("SwitchIntDef")
  @Override
  @NonNull
  public MediaCodecVideoRenderer.CodecMaxValues getCodecMaxValues(
      @NonNull MediaCodecInfo codecInfo,
      Format format,
      Format[] streamFormats
  ) {
    int maxWidth = format.width;
    int maxHeight = format.height;

    int maxInputSize = getMaxInputSize(codecInfo, format);
    // A single stream format skips reuse evaluation. Width and height stay as the format's own
    // values.
    if (streamFormats.length == 1) {
      // A single format needs no reuse evaluations.
      if (maxInputSize != Format.NO_VALUE) {
        int codecMaxInputSize = getCodecMaxInputSize(codecInfo, format);
        // check for an adjustment
        if (codecMaxInputSize != Format.NO_VALUE) {
          // The input size may grow to at most 1.5 times its own value, and the codec estimate
          // caps it, which can lower it below the explicit size. For example, min(1500000,
          // 1555200) = 1500000.
          int scaledMaxInputSize = (int) (maxInputSize * INITIAL_FORMAT_MAX_INPUT_SIZE_SCALE_FACTOR);
          int adjustedMaxInputSize = Math.min(scaledMaxInputSize, codecMaxInputSize);
          maxInputSize = adjustedMaxInputSize;
        }
      }
      return new CodecMaxValues(maxWidth, maxHeight, maxInputSize);
    }

    // set flag if any unknown sizes are seen
    boolean anyUnknownResolution = false;

    for (Format streamFormat : streamFormats) {
      // include the color info of the format
      if (format.colorInfo != null && streamFormat.colorInfo == null) {
        // Copying the color info keeps a stream that lacks color info from being judged
        // non-reusable for that difference alone.
        streamFormat = streamFormat.buildUpon().setColorInfo(format.colorInfo).build();
      }

      DecoderReuseEvaluation evaluation = codecInfo.canReuseCodec(format, streamFormat);

      // If the codec cannot be reused, the max values are raised to the stream format only when
      // configured and when the codec supports its size at the format's frame rate.
      if (evaluation.result == DecoderReuseEvaluation.REUSE_RESULT_NO) {
        // Stream formats of unknown size cannot be compared, so they never raise the values on
        // this path.
        if (increaseCodecMaxValuesWhenCannotReuseCodec
            && streamFormat.width != Format.NO_VALUE && streamFormat.height != Format.NO_VALUE) {
          if ((streamFormat.width > maxWidth || streamFormat.height > maxHeight)
              && codecInfo.isVideoSizeAndRateSupportedV21(streamFormat.width, streamFormat.height, format.frameRate)
          ) {
            String message = String.format(
                "Codec max resolution adjusted to: %1dx%1d@%.1f",
                streamFormat.width, streamFormat.height, format.frameRate
            );
            LogcatExtKt.logcatW(tag, null, () -> message);
            maxWidth = Math.max(maxWidth, streamFormat.width);
            maxHeight = Math.max(maxHeight, streamFormat.height);
            maxInputSize = Math.max(maxInputSize, getMaxInputSize(codecInfo, streamFormat));
          }
        }
      } else {
        // update the max values with the values from the stream format
        maxWidth = Math.max(maxWidth, streamFormat.width);
        maxHeight = Math.max(maxHeight, streamFormat.height);
        // NO_VALUE (-1) never wins these maxima, so unknown sizes leave the values unchanged and
        // only set the flag below.
        maxInputSize = Math.max(maxInputSize, getMaxInputSize(codecInfo, streamFormat));

        // set flag if any unknown sizes are seen
        anyUnknownResolution = anyUnknownResolution || (streamFormat.width == Format.NO_VALUE) || (streamFormat.height == Format.NO_VALUE);
      }
    }

    // Only reusable stream formats can set this flag. When set, the values grow to the largest
    // supported standard size above the format.
    if (anyUnknownResolution) {
      String unknownMessage = String.format("Resolutions unknown. Codec max resolution: %1d -> %1d", maxWidth, maxHeight);
      LogcatExtKt.logcatW(tag, null, () -> unknownMessage);

      Point adjustedResolution = getCodecMaxSize(codecInfo, format);
      if (adjustedResolution != null) {
        maxWidth = Math.max(maxWidth, adjustedResolution.x);
        maxHeight = Math.max(maxHeight, adjustedResolution.y);
        // This is recomputed from the codec estimate at the new size and ignores any explicit
        // maxInputSize.
        maxInputSize = Math.max(maxInputSize, getCodecMaxInputSize(codecInfo, format.buildUpon()
            .setWidth(maxWidth)
            .setHeight(maxHeight)
            .build()));
        String adjustedMessage = String.format("Codec max resolution adjusted to: %1d -> %1d", maxWidth, maxHeight);
        LogcatExtKt.logcatW(tag, null, () -> adjustedMessage);
      }
    }
    return new CodecMaxValues(maxWidth, maxHeight, maxInputSize);
  }

  @Override
  public int supportsFormat(@NonNull MediaCodecSelector mediaCodecSelector, @NonNull Format format)
      throws MediaCodecUtil.DecoderQueryException {
    int supportsFormat = super.supportsFormat(mediaCodecSelector, format);
    // The result is only reconsidered when the superclass reports an unsupported subtype and the
    // config requires tunneling.
    if (RendererCapabilities.getFormatSupport(supportsFormat) == C.FORMAT_UNSUPPORTED_SUBTYPE
        && requiresTunnelingDecoder) {
      // Check whether a tunneling decoder handles the format
      boolean requiresSecureDecoder = format.drmInitData != null;
      // The presence of DRM init data is taken to mean a secure decoder is required.
      List<MediaCodecInfo> decoderInfos =
          getDecoderInfos(context, mediaCodecSelector, format, requiresSecureDecoder, true);
      if (!decoderInfos.isEmpty()) {
        MediaCodecInfo decoder = decoderInfos.get(0);
        // Only the first tunneling decoder is checked. It must support both the format and
        // seamless adaptation, otherwise the superclass result is returned.
        if (decoder.isFormatSupported(format) && decoder.isSeamlessAdaptationSupported(format)) {
          //noinspection WrongConstant
          return RendererCapabilities.create(
              C.FORMAT_HANDLED,
              ADAPTIVE_SEAMLESS,
              TUNNELING_SUPPORTED
          );
        }
      }
    }
    return supportsFormat;
  }

  @RequiresApi(26)
  public static final class Api26 {
    private Api26() {}

    /**
     * Returns true only when the default display reports HDR and lists Dolby Vision among its HDR
     * types. Returns false when the display service or the display is unavailable.
     */
    public static boolean doesDisplaySupportDolbyVision(Context context) {
      DisplayManager manager =
          (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
      Display display = manager != null ? manager.getDisplay(Display.DEFAULT_DISPLAY) : null;
      if (display != null && display.isHdr()) {
        int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
        for (int supportedHdrType : supportedHdrTypes) {
          if (supportedHdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
            return true;
          }
        }
      }
      return false;
    }
  }
}
