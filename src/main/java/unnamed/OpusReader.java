/*
 * Recognises Opus identification and comment header packets and builds the stream's format value
 * from them. readHeaders takes packets in order. An OpusHead packet creates the format from the
 * opus MIME type, the channel count and the initialization data. An OpusTags packet merges parsed
 * comment metadata into that format, at most once until a reset with resetChannel set. Any other
 * packet ends header reading by returning false.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class OpusReader extends BaseDecoder {
  public static final byte[] OPUS_HEAD = {0x4F, 0x70, 0x75, 0x73, 0x48, 0x65, 0x61, 0x64}; // "OpusHead"
  public static final byte[] OPUS_TAGS = {0x4F, 0x70, 0x75, 0x73, 0x54, 0x61, 0x67, 0x73}; // "OpusTags"

  public boolean tagsParsed;

  public static boolean isOpusHeader(BitReader2 packet) {
    return matchesHeader(packet, OPUS_HEAD);
  }

  // Compares the next 8 bytes with the given header without moving the read position.
  public static boolean matchesHeader(BitReader2 packet, byte[] header) {
    // With fewer than 8 readable bytes neither magic can fit, so the packet counts as no match.
    if (packet.bytesLeft() < 8) {
      return false;
    }
    final int position = packet.getPosition();
    final byte[] packetHeader = new byte[8];
    packet.readBytes(packetHeader, /* offset= */ 0, 8);
    // Restoring the position lets readHeaders test for OPUS_HEAD and then OPUS_TAGS on the same
    // packet without consuming it.
    packet.setPosition(position);
    return Arrays.equals(packetHeader, header);
  }

  @Override
  public final long readTimeUs(BitReader2 packet) {
    // The duration is computed from the packet's raw bytes and then converted through
    // convertTimeToGranule.
    return convertTimeToGranule(OpusPackets.packetDurationUs(packet.getData()));
  }

  @Override
  public final void resetState(boolean resetChannel) {
    super.resetState(resetChannel);
    if (resetChannel) {
      tagsParsed = false;
    }
  }

  @Override
  public final boolean readHeaders(BitReader2 packet, long bytesConsumed, PairHolder pair)
      throws ParserException {
    if (matchesHeader(packet, OPUS_HEAD)) {

      // The copy stops at limit, so any unused buffer capacity past the packet is left out.
      byte[] headerData = Arrays.copyOf(packet.getData(), packet.limit());
      // Per the Opus header layout, byte 9 (after the 8-byte magic and a version byte) is the
      // channel count, read unsigned; for example 0x02 gives 2.
      int channelCount = headerData[9] & 0xFF;

      List<byte[]> initializationData = OpusPackets.buildInitializationData(headerData);
      // If a format already exists it is kept, and the packet still reports true through the final
      // return.
      if (pair.primary == null) {
        PhotoBuilder valueBuilder = new PhotoBuilder();

        valueBuilder.withEncodedUrl("audio/opus");
        valueBuilder.withColumns(channelCount);
        valueBuilder.withSpanCount(48000);
        valueBuilder.withLabels(initializationData);

        pair.primary = valueBuilder.build();
        return true;
      }
    } else if (matchesHeader(packet, OPUS_TAGS)) {
      Assertions2.checkNotNull(pair.primary);
      if (!tagsParsed) {
        tagsParsed = true;
        // Moves past the 8-byte magic so the comment reader starts at the header body.
        packet.skipBytes(OPUS_TAGS.length);

        Style style = VorbisHeaders.parseComments(
            ImmutableListCompat.copyOf(VorbisHeaders.readCommentHeader(packet, false, false).comments));
        if (style != null) {
          PhotoBuilder valueBuilder = pair.primary.buildUpon();
          // New metadata is combined with the style the format already had, not put in its place.
          valueBuilder.withStyle(style.concat(pair.primary.style));
          pair.primary = valueBuilder.build();
        }
      }
    } else {
      // Any packet after the headers needs the format from OpusHead to exist already.
      Assertions2.checkNotNull(pair.primary);
      return false;
    }
    return true;
  }
}
