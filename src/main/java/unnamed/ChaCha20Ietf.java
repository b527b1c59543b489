/*
 * ChaCha20 with a 96-bit nonce: it builds the 16-word block state from the key words, a 32-bit
 * counter and three nonce words.
 */
package unnamed;

public final class ChaCha20Ietf extends ChaChaStreamBase {
    public ChaCha20Ietf(byte[] bArr, int i) {
        super(bArr, i);
    }

    @Override // unnamed.ChaChaStreamBase
    public final int getNonceLength() {
        return 12;
    }

    @Override // unnamed.ChaChaStreamBase
    public final int[] createState(int[] iArr, int i) {
        int length = iArr.length;
        // Word 12 holds the counter and words 13 to 15 the nonce; any other nonce length is
        // rejected, so a two-word nonce is reported as 64-bit.
        if (length == 3) {
            int[] iArr2 = new int[16];
            ChaCha20Core.setConstants(iArr2, this.keyWords);
            iArr2[12] = i;
            System.arraycopy(iArr, 0, iArr2, 13, 3);
            return iArr2;
        }
        ArgumentChecker.throwFormatted("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(length * 32)});
        return null;
    }
}
