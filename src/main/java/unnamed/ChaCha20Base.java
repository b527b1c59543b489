package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaCha20Base {

  public final int counter;
  public int[] state;

  public ChaCha20Base(byte[] key, int counter) throws InvalidKeyException {
    // ChaCha20 takes a 256-bit key, which is exactly 32 bytes.
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }
    state = ChaCha20Util.toIntArray(key);
    this.counter = counter;
  }

  /** Derives a ChaCha20 key stream block for given nonce. */
  public final ByteBuffer keyStreamBlock(byte[] nonce, int counter) {
    int[] currentState = ChaCha20Util.toIntArray(nonce);
    currentState = shuffleBlock(currentState, counter);
    // Cloned so that the addition below uses the state words from before the rounds were applied.
    int[] tempState = currentState.clone();
    ChaCha20Util.shuffleState(tempState);
    // Feed-forward: adding back the input words keeps the block permutation from being inverted to
    // recover the state.
    for (int i = 0; i < 16; ++i) {
      currentState[i] = currentState[i] + tempState[i];
    }
    ByteBuffer keyStreamBlock =
        ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    keyStreamBlock.asIntBuffer().put(currentState, 0, 16);
    return keyStreamBlock;
  }

  /** Computes the resulting bytes after encrypting (or decrypting) {@code input} with this instance. */
  public final byte[] process(byte[] nonce, ByteBuffer input) throws GeneralSecurityException {
    ByteBuffer output = ByteBuffer.allocate(input.remaining());
    if (nonce.length != getNonceLength()) {
      SecurityErrors.raise("The nonce length (in bytes) must be ", getNonceLength());
      return null;
    }
    int inputLength = input.remaining();
    int completeBlockCount = inputLength / 64;
    // Runs completeBlockCount + 1 times. For example, 130 bytes give two full blocks plus 2 bytes
    // from block 2, and 128 bytes end with a 0-byte XOR.
    for (int block = 0; block <= completeBlockCount; ++block) {
      // Block i uses counter + i, so the same nonce and starting counter must never process two
      // different inputs.
      ByteBuffer keyStreamBlock = keyStreamBlock(nonce, counter + block);
      if (block == completeBlockCount) {
        // This is the last block, compute only as many bytes as needed.
        ByteXor.xor(output, input, keyStreamBlock, inputLength % 64);
      } else {
        ByteXor.xor(output, input, keyStreamBlock, 64);
      }
    }
    return output.array();
  }

  /**
   * Returns the block state for the given nonce words and counter.
   */
  public abstract int[] shuffleBlock(int[] result, int counter);

  /**
   * Returns the nonce length of the ChaCha20 variant in bytes.
   */
  public abstract int getNonceLength();
}
