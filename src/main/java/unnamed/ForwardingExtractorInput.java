/*
 * Base class that forwards ExtractorInput calls to a wrapped input. Length, the positions, read,
 * resetPeekPosition and the allow-EOF read and peek variants go straight through the interface.
 * advancePeek, peekFully, readFully and skipFully instead cast the delegate to
 * DefaultExtractorInput and call its overloads with false as the extra argument. So those four
 * work only when the wrapped input is a DefaultExtractorInput, while the rest accept any
 * ExtractorInput.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingExtractorInput implements ExtractorInput {
   public final ExtractorInput input;

   public ForwardingExtractorInput(ExtractorInput input) {
      this.input = input;
   }

   /**
    * Calls the two-argument advancePeek on the cast delegate, passing false as the second
    * argument.
    */
   @Override
   public final void advancePeek(int i7) throws IOException {
      ((DefaultExtractorInput)this.input).advancePeek(i7, false);
   }

   @Override
   public long getLength() {
      return this.input.getLength();
   }

   @Override
   public long getPeekPosition() {
      return this.input.getPeekPosition();
   }

   @Override
   public long getPosition() {
      return this.input.getPosition();
   }

   @Override
   public final int peek(byte[] bArray, int i2, int i3) {
      throw null;
   }

   /**
    * Routes to the delegate's allow-EOF variant with false, so reaching the end of input is not
    * accepted as a normal outcome.
    */
   @Override
   public final void peekFully(byte[] byteArray, int i7, int i8) throws IOException {
      ((DefaultExtractorInput)this.input).peekFullyAllowEof(byteArray, i7, i8, false);
   }

   @Override
   public final boolean peekFullyAllowEof(byte[] bArray, int i2, int i3, boolean eofallowed) throws IOException {
      return this.input.peekFullyAllowEof(bArray, i2, i3, eofallowed);
   }

   @Override
   public final int read(byte[] bArray, int i2, int i3) throws IOException {
      return this.input.read(bArray, i2, i3);
   }

   /**
    * Like peekFully, this uses the allow-EOF variant with false, but for reading, which also moves
    * the read position.
    */
   @Override
   public final void readFully(byte[] byteArray, int i7, int i8) throws IOException {
      ((DefaultExtractorInput)this.input).readFullyAllowEof(byteArray, i7, i8, false);
   }

   @Override
   public final boolean readFullyAllowEof(byte[] bArray, int i2, int i3, boolean eofallowed) throws IOException {
      return this.input.readFullyAllowEof(bArray, i2, i3, eofallowed);
   }

   @Override
   public final void resetPeekPosition() {
      this.input.resetPeekPosition();
   }

   @Override
   public final int skipNoFully(int i7) {
      throw null;
   }

   /**
    * Calls the two-argument skipFully on the cast delegate with false.
    */
   @Override
   public final void skipFully(int i7) throws IOException {
      ((DefaultExtractorInput)this.input).skipFully(i7, false);
   }
}
