/*
 * Declares a byte input that can read, skip and peek ahead. A separate peek position can be
 * advanced or reset, and the read position, peek position and total length can be queried.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorDataInput extends InputReader {
   void skipFully(int length) throws IOException;

   @Override
   int read(byte[] target, int offset, int length) throws IOException;

   boolean readFullyAllowEof(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

   void readFully(byte[] target, int offset, int length) throws IOException;

   boolean peekFullyAllowEof(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

   int peek(byte[] target, int offset, int length) throws IOException;

   void peekFully(byte[] target, int offset, int length) throws IOException;

   int skip(int length) throws IOException;

   void advancePeek(int length) throws IOException;

   void resetPeekPosition();

   long getPosition();

   long getLength();

   long getPeekPosition();
}
