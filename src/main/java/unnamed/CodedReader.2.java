/*
 * Reads protocol buffer wire-format values from a sequence of ByteBuffer chunks by reading memory
 * at absolute addresses through UnsafeAccess. These values are varints, little-endian fixed-width
 * numbers, length-delimited strings and bytes, and tags. bufferPos walks the current chunk between
 * chunkBaseAddr and bufferLimit; when it reaches the limit, refillBuffer calls advanceBuffer to
 * load the next chunk and add the bytes read so far to consumedBeforeChunk. Fast paths decode
 * within one chunk, while slow paths go byte by byte through readRawByte so a value can straddle
 * chunks. pushLimit and setLimit shrink totalLength through recalculateLimit, so the
 * remaining-byte checks and isAtEnd stop at the limit.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;

public final class CodedReader extends CodedReaderBase {

  public final Iterable<ByteBuffer> chunks;
  public final Iterator<ByteBuffer> chunkIterator;
  public ByteBuffer currentBuffer;
  // Number of readable bytes in the stream, capped at the current limit.
  public int totalLength;
  // Bytes consumed from the chunks before the current one.
  public int consumedBeforeChunk;
  // Absolute address of the next byte to read.
  public long bufferPos;
  // Absolute address of the current chunk's start position.
  public long chunkBaseAddr;
  // Absolute address of the current chunk's limit.
  public long bufferLimit;

  /**
   * Absolute stream offset at which reading must stop; Integer.MAX_VALUE means no limit, which
   * getBytesUntilLimit reports as -1.
   */
  public int currentLimit = Integer.MAX_VALUE;
  /**
   * Bytes cut off totalLength by the current limit, kept so that recalculateLimit can add them
   * back when the limit moves outward.
   */
  public int bufferedOverflow;
  /**
   * Tag returned by the latest readTag, or 0 once input has ended; checkLastTag compares against
   * it after a group has been skipped.
   */
  public int lastTag;

  /**
   * An empty stream (size 0) gets the empty buffer with all addresses zero and pulls no chunk; any
   * other size loads the first chunk at once, so the iterator must have one.
   */
  public CodedReader(Iterable<ByteBuffer> buffers, int size, boolean inputIsCompleteBuffers, ReaderAccess unused) {
    super(null);
    chunks = buffers;
    totalLength = size;
    chunkIterator = buffers.iterator();
    consumedBeforeChunk = 0;

    if (totalLength == 0) {
      currentBuffer = Constants.EMPTY_BYTE_BUFFER;
      bufferPos = 0;
      chunkBaseAddr = 0;
      bufferLimit = 0;
    } else {
      advanceBuffer();
    }
  }

  @Override
  public String readString() {
    try {
      int size = readRawVarint32();
      // Fast path: the whole string lies in the current chunk, so it is decoded in place; the
      // offset passed is bufferPos minus chunkBaseAddr, the distance from where the chunk began.
      if (size > 0 && size <= bufferLimit - bufferPos) {
        long adjustedPos = (int) (bufferPos - chunkBaseAddr);
        String result = Utf8Decoder2.decodeBuffer(currentBuffer, (int) adjustedPos,
            size);
        bufferPos += size;
        return result;
      }
      // Otherwise, if the string fits before the limit, its bytes are gathered across chunks into
      // an array first; a size of 0 also lands here whenever remainingInLimit is non-negative.
      if (size >= 0 && size <= remainingInLimit()) {
        byte[] bytes = new byte[size];
        readRawBytes(bytes, 0, size);
        return Utf8Decoder2.decodeBytes(bytes, 0, size);
      }
      if (size == 0) {
        return "";
      } else if (size <= 0) {
        throw ErrorStatus.negativeSize();
      } else {
        throw ErrorStatus.truncatedMessage();
      }
    } catch (Throwable t) {
      // Rethrows unchanged, so ErrorStatus and any other failure reach the caller without being
      // wrapped.
      throw rethrow(t);
    }
  }

  @Override
  public void checkLastTag(int tag) throws ErrorStatus {
    if (lastTag != tag) {
      throw ErrorStatus.invalidEndTag();
    }
  }

  public void skipBytes(int size) throws ErrorStatus {
    // The right-hand bound is remainingInLimit written out; a negative size and a past-limit size
    // get different errors.
    if (size < 0 || size > totalLength - consumedBeforeChunk - bufferPos + chunkBaseAddr) {
      if (size < 0) {
        throw ErrorStatus.negativeSize();
      } else {
        throw ErrorStatus.truncatedMessage();
      }
    } else {
      while (size > 0) {
        // An exhausted chunk is replaced before each step; refillBuffer throws truncatedMessage if
        // the chunks run out first.
        if (bufferLimit - bufferPos == 0) {
          refillBuffer();
        }
        int cnt = Math.min(size, (int) (bufferLimit - bufferPos));
        size -= cnt;
        bufferPos += cnt;
      }
    }
  }

  public int remainingInLimit() {
    // Stream position is consumedBeforeChunk plus (bufferPos - chunkBaseAddr). Example:
    // totalLength 100, 30 bytes consumed in earlier chunks and 5 read in this one leave 65.
    return (totalLength - consumedBeforeChunk - (int) bufferPos + (int) chunkBaseAddr);
  }

  public void refillBuffer() {
    try {
      // Asking for more bytes after the last chunk means the message was cut short.
      if (!chunkIterator.hasNext()) {
        throw ErrorStatus.truncatedMessage();
      }
      advanceBuffer();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Because T is erased, the cast is unchecked, and t is thrown as-is even when it is a checked
   * exception that the caller does not declare.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  public void readRawBytes(byte[] target, int offset, int length) throws ErrorStatus {
    // The limit is checked once up front; after that the copy proceeds chunk by chunk.
    if (length <= remainingInLimit()) {
      int l = length;
      while (l > 0) {
        if (bufferLimit - bufferPos == 0) {
          refillBuffer();
        }
        int cnt = Math.min(l, (int) (bufferLimit - bufferPos));
        // The destination index is offset plus the bytes already copied (length - l). Example:
        // length 10 with 4 bytes left in the chunk copies 4 to offset, refills, then copies 6 to
        // offset+4.
        UnsafeAccess.copyMemory(bufferPos, target, (long) offset + (long) length - (long) l, (long) cnt);
        l -= cnt;
        // Update pos for the bytes consumed from the current chunk and continue, potentially
        // reading partially from every buffer.
        bufferPos += cnt;
      }
    } else if (length > 0) {
      // Only a positive length can be truncated; zero or negative lengths that pass the first test
      // copy nothing.
      throw ErrorStatus.truncatedMessage();
    }
  }

  public void recalculateLimit() {
    // Bytes held back earlier are restored first, then the total is cut again against the new
    // limit. Example: totalLength 40 and limit 15 give overflow 25 and totalLength 15; setting the
    // limit back to MAX_VALUE restores 40 and overflow 0.
    totalLength += bufferedOverflow;
    if (totalLength > currentLimit) {
      bufferedOverflow = totalLength - currentLimit;
      totalLength -= bufferedOverflow;
    } else {
      bufferedOverflow = 0;
    }
  }

  public void advanceBuffer() {
    currentBuffer = chunkIterator.next();
    // This must run before bufferPos is overwritten, because it adds the bytes read from the
    // outgoing chunk; on the first call both addresses are still 0.
    consumedBeforeChunk += (int) (bufferPos - chunkBaseAddr);
    // position() and limit() are offsets inside the buffer; adding the native base address turns
    // them into absolute addresses usable by getByte and copyMemory.
    bufferPos = currentBuffer.position();
    chunkBaseAddr = bufferPos;
    bufferLimit = currentBuffer.limit();
    long address = UnsafeAccess.addressOf(currentBuffer);
    bufferPos += address;
    chunkBaseAddr += address;
    bufferLimit += address;
  }

  public byte readRawByte() {
    if (bufferLimit - bufferPos == 0) {
      refillBuffer();
    }
    // The byte is read at the current address, and only then does bufferPos advance.
    return UnsafeAccess.getByte(bufferPos++);
  }

  public int readRawLittleEndian32() {
    long address = bufferPos;
    // Read directly from the current chunk when all four bytes are in it.
    if (bufferLimit - address >= 4L) {
      bufferPos = address + 4L;
      // The first byte is the lowest. Masking with 0xff stops a negative byte from sign-extending
      // over the higher bits; for example, bytes 01 02 00 00 give 513.
      return UnsafeAccess.getByte(address) & 0xff
          | (UnsafeAccess.getByte(address + 1L) & 0xff) << 8
          | (UnsafeAccess.getByte(address + 2L) & 0xff) << 16
          | (UnsafeAccess.getByte(address + 3L) & 0xff) << 24;
    } else {
      // Four separate statements fix the byte order, and each readRawByte refills when the value
      // straddles chunks.
      int b1 = readRawByte() & 0xff;
      int b2 = (readRawByte() & 0xff) << 8;
      int b3 = (readRawByte() & 0xff) << 16;
      int b4 = (readRawByte() & 0xff) << 24;
      int result = b1 | b2 | b3 | b4;
      return result;
    }
  }

  public int readRawVarint32() {
    // See the notes in readRawVarint64.
    fastpath:
    {
      long tempPos = bufferPos;
      // An empty chunk goes to the slow path, whose readRawByte refills it.
      if (bufferLimit == tempPos) {
        break fastpath;
      }

      int x;
      // A non-negative byte has no continuation bit, so values 0 to 127 finish here.
      if ((x = UnsafeAccess.getByte(tempPos++)) >= 0) {
        bufferPos++;
        return x;
      } else if (bufferLimit - bufferPos < 10) {
        break fastpath;
      } else if ((x ^= (UnsafeAccess.getByte(tempPos++) << 7)) < 0) {
        x ^= (~0 << 7);
      } else if ((x ^= (UnsafeAccess.getByte(tempPos++) << 14)) >= 0) {
        x ^= (~0 << 7) ^ (~0 << 14);
      } else if ((x ^= (UnsafeAccess.getByte(tempPos++) << 21)) < 0) {
        x ^= ~0 << 7 ^ ~0 << 14 ^ ~0 << 21;
      } else {
        int y = UnsafeAccess.getByte(tempPos++);
        x ^= y << 28;
        x ^= ~0 << 7 ^ ~0 << 14 ^ ~0 << 21 ^ ~0 << 28;
        // When the fifth byte continues, bytes six to ten would only carry bits above 32 and are
        // skipped if any of them ends the varint. If all five continue, the slow path re-reads
        // from the unchanged bufferPos and throws malformedVarint.
        if (y < 0
            && UnsafeAccess.getByte(tempPos++) < 0
            && UnsafeAccess.getByte(tempPos++) < 0
            && UnsafeAccess.getByte(tempPos++) < 0
            && UnsafeAccess.getByte(tempPos++) < 0
            && UnsafeAccess.getByte(tempPos++) < 0) {
          break fastpath;
        }
      }
      // The position is committed only once a complete varint has been decoded.
      bufferPos = tempPos;
      return x;
    }
    // The cast keeps the low 32 bits of the 64-bit result.
    return (int) readRawVarint64SlowPath();
  }

  public long readRawLittleEndian64() {
    long address = bufferPos;
    // Read directly from the current chunk when all eight bytes are in it.
    if (bufferLimit - address >= 8L) {
      bufferPos = address + 8L;
      return UnsafeAccess.getByte(address) & 0xffL
          | (UnsafeAccess.getByte(address + 1L) & 0xffL) << 8
          | (UnsafeAccess.getByte(address + 2L) & 0xffL) << 16
          | (UnsafeAccess.getByte(address + 3L) & 0xffL) << 24
          | (UnsafeAccess.getByte(address + 4L) & 0xffL) << 32
          | (UnsafeAccess.getByte(address + 5L) & 0xffL) << 40
          | (UnsafeAccess.getByte(address + 6L) & 0xffL) << 48
          | (UnsafeAccess.getByte(address + 7L) & 0xffL) << 56;
    } else {
      long b1 = readRawByte() & 0xffL;
      long b2 = (readRawByte() & 0xffL) << 8;
      long b3 = (readRawByte() & 0xffL) << 16;
      long b4 = (readRawByte() & 0xffL) << 24;
      long b5 = (((long) readRawByte()) & 0xffL) << 32;
      long b6 = (((long) readRawByte()) & 0xffL) << 40;
      long b7 = (((long) readRawByte()) & 0xffL) << 48;
      long b8 = (((long) readRawByte()) & 0xffL) << 56;
      long result =
          b1 | b2 | b3 | b4 | b5 | b6 | b7 | b8;
      return result;
    }
  }

  public long readRawVarint64() {
    // Each varint byte carries seven bits of the value, least significant group first; its sign
    // bit is set when another byte follows. A 64-bit value takes at most 10 bytes.
    //
    // The fast path decodes straight from the current chunk when at least 10 bytes remain in it,
    // using the sign of the partial result to tell whether another byte follows.
    fastpath:
    {
      long tempPos = bufferPos;
      if (bufferLimit == tempPos) {
        break fastpath;
      }

      long x;
      int y;
      // The first four bytes build up in the int y; from the fifth byte on, the value is widened
      // to long so shifts of 28 and more fit.
      if ((y = UnsafeAccess.getByte(tempPos++)) >= 0) {
        bufferPos++;
        return y;
      } else if (bufferLimit - bufferPos < 10) {
        break fastpath;
      } else if ((y ^= (UnsafeAccess.getByte(tempPos++) << 7)) < 0) {
        x = y ^ (~0 << 7);
      } else if ((y ^= (UnsafeAccess.getByte(tempPos++) << 14)) >= 0) {
        x = y ^ ((~0 << 7) ^ (~0 << 14));
      } else if ((y ^= (UnsafeAccess.getByte(tempPos++) << 21)) < 0) {
        x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
      } else if ((x = ((long) y) ^ ((long) UnsafeAccess.getByte(tempPos++) << 28)) >= 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
      } else if ((x ^= ((long) UnsafeAccess.getByte(tempPos++) << 35)) < 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
      } else if ((x ^= ((long) UnsafeAccess.getByte(tempPos++) << 42)) >= 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
      } else if ((x ^= ((long) UnsafeAccess.getByte(tempPos++) << 49)) < 0L) {
        x ^=
            (~0L << 7)
                ^ (~0L << 14)
                ^ (~0L << 21)
                ^ (~0L << 28)
                ^ (~0L << 35)
                ^ (~0L << 42)
                ^ (~0L << 49);
      } else {
        x ^= ((long) UnsafeAccess.getByte(tempPos++) << 56);
        x ^=
            (~0L << 7)
                ^ (~0L << 14)
                ^ (~0L << 21)
                ^ (~0L << 28)
                ^ (~0L << 35)
                ^ (~0L << 42)
                ^ (~0L << 49)
                ^ (~0L << 56);
        // A negative x here means a tenth byte follows; if that byte also has its sign bit set,
        // the varint is longer than ten bytes, and the slow path reports it.
        if (x < 0L) {
          if (UnsafeAccess.getByte(tempPos++) < 0L) {
            break fastpath;
          }
        }
      }
      bufferPos = tempPos;
      return x;
    }
    return readRawVarint64SlowPath();
  }

  public long readRawVarint64SlowPath() {
    try {
      long result = 0;
      // Shifts 0, 7, ..., 63 allow ten bytes at most before malformedVarint. Example: 96 01 gives
      // 0x16 = 22, then 22 | 1 << 7 = 150.
      for (int shift = 0; shift < 64; shift += 7) {
        final byte b = readRawByte();
        result |= (long) (b & 0x7F) << shift;
        if ((b & 0x80) == 0) {
          return result;
        }
      }
      throw ErrorStatus.malformedVarint();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setLimit(int limit) {
    // Unlike pushLimit, this sets an absolute limit with no check against the current position.
    currentLimit = limit;
    recalculateLimit();
  }

  @Override
  public boolean isAtEnd() {
    // The stream is at its end when the position equals totalLength, which is already capped by
    // the limit.
    return totalLength - consumedBeforeChunk - (bufferPos - chunkBaseAddr) == 0;
  }

  @Override
  public boolean readBool() {
    return readRawVarint64() != 0;
  }

  @Override
  public boolean skipField(int tag) throws ErrorStatus {
    // The low three bits of the tag select the wire type.
    switch (tag & 7) {
      case 0: // varint
        // Reads at most ten bytes and stops at the first one without its continuation bit.
        for (int i = 0; i < 10; i++) {
          if (readRawByte() >= 0) {
            return true;
          }
        }
        throw ErrorStatus.malformedVarint();
      case 1: // fixed 64-bit
        skipBytes(8);
        return true;
      case 2: // length-delimited
        // The length prefix is a varint; a negative value is rejected by skipBytes as
        // negativeSize.
        skipBytes(readRawVarint32());
        return true;
      case 3: // start group
        int endtag;
        // Nested fields are skipped until an end-group tag (skipField returns false) or the end of
        // input (tag 0).
        while (true) {
          endtag = readTag();
          if (endtag == 0 || !skipField(endtag)) {
            break;
          }
        }
        // The expected end tag has the same field number with wire type 4; for example, tag 11
        // (field 1, type 3) expects 12. Running out of input leaves lastTag 0, which fails this
        // check.
        checkLastTag(tag >>> 3 << 3 | 4);
        return true;
      case 4: // end group
        // Returning false signals the enclosing group loop to stop.
        return false;
      case 5: // fixed 32-bit
        skipBytes(4);
        return true;
      default:
        throw ErrorStatus.invalidWireType();
    }
  }

  @Override
  public double readDouble() {
    return Double.longBitsToDouble(readRawLittleEndian64());
  }

  @Override
  public float readFloat() {
    return Float.intBitsToFloat(readRawLittleEndian32());
  }

  @Override
  public int getBytesUntilLimit() {
    // Bytes left before the current limit, or -1 when no limit has been pushed.
    if (currentLimit == Integer.MAX_VALUE) {
      return -1;
    }
    // The absolute position is consumedBeforeChunk + (bufferPos - chunkBaseAddr).
    return currentLimit - (int) (consumedBeforeChunk + bufferPos - chunkBaseAddr);
  }

  @Override
  public int pushLimit(int size) throws ErrorStatus {
    if (size < 0) {
      throw ErrorStatus.negativeSize();
    }
    // Converts the relative size into an absolute offset. Example: at position 10 with size 5, the
    // new limit is 15; a value past the old limit is truncatedMessage. The old limit is returned
    // so that the caller can restore it with setLimit.
    size += (int) (consumedBeforeChunk + bufferPos - chunkBaseAddr);
    int oldLimit = currentLimit;
    if (size > oldLimit) {
      throw ErrorStatus.truncatedMessage();
    }
    currentLimit = size;
    recalculateLimit();
    return oldLimit;
  }

  @Override
  public int readInt32() {
    return readRawVarint32();
  }

  @Override
  public int readFixed32() {
    return readRawLittleEndian32();
  }

  @Override
  public int readUInt32() {
    return readRawVarint32();
  }

  @Override
  public int readSFixed32() {
    return readRawLittleEndian32();
  }

  @Override
  public int readSInt32() {
    return CodedReaderBase.decodeZigZag32(readRawVarint32());
  }

  @Override
  public int readTag() {
    try {
      // End of input yields tag 0 rather than an exception, so read loops can finish normally.
      if (isAtEnd()) {
        lastTag = 0;
        return 0;
      }

      lastTag = readRawVarint32();
      // Tags 0 to 7 carry field number zero, which is rejected.
      if (lastTag >>> 3 == 0) {
        throw ErrorStatus.invalidTag();
      }
      return lastTag;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public int readEnum() {
    return readRawVarint32();
  }

  @Override
  public long readFixed64() {
    return readRawLittleEndian64();
  }

  @Override
  public long readUInt64() {
    return readRawVarint64();
  }

  @Override
  public long readSFixed64() {
    return readRawLittleEndian64();
  }

  @Override
  public long readSInt64() {
    return CodedReaderBase.decodeZigZag64(readRawVarint64());
  }

  @Override
  public long readInt64() {
    return readRawVarint64();
  }

  @Override
  public ByteString3 readBytes() {
    try {
      final int size = readRawVarint32();
      // Even on the fast path the bytes are copied into a fresh array, so the result shares no
      // memory with the chunk.
      if (size > 0 && size <= (bufferLimit - bufferPos)) {
        byte[] bytes = new byte[size];
        UnsafeAccess.copyMemory(bufferPos, bytes, 0, size);
        ByteString3 result = new LiteralByteString(bytes);
        bufferPos += size;
        return result;
      }
      if (size > 0 && size <= remainingInLimit()) {
        byte[] bytes = new byte[size];
        readRawBytes(bytes, 0, size);
        ByteString3 result = new LiteralByteString(bytes);
        return result;
      }
      // A size of 0 skips both branches above, since each requires size > 0.
      if (size == 0) {
        return ByteString3.EMPTY;
      }
      if (size < 0) {
        throw ErrorStatus.negativeSize();
      }

      throw ErrorStatus.truncatedMessage();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String readStringRequireUtf8() {
    try {
      int size = readRawVarint32();
      // Same paths as readString, except that a size of 0 skips both read branches and returns ""
      // directly.
      if (size > 0 && size <= (bufferLimit - bufferPos)) {
        String result = Utf8Decoder2.decodeBuffer(currentBuffer, (int) (bufferPos - chunkBaseAddr),
            size);
        bufferPos += size;
        return result;
      }
      if (size > 0 && size <= remainingInLimit()) {
        byte[] bytes = new byte[size];
        readRawBytes(bytes, 0, size);
        return Utf8Decoder2.decodeBytes(bytes, 0, size);
      }
      if (size == 0) {
        return "";
      }
      if (size < 0) {
        throw ErrorStatus.negativeSize();
      }
      throw ErrorStatus.truncatedMessage();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
}
