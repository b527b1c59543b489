/*
 * Reads up to bytesToRead bytes into target, starting at offset, through MediaParser's InputReader
 * and returns its count.
 */
package unnamed;

import android.media.MediaParser.InputReader;

public abstract class InputReaderHelper {
    public static int readBytes(InputReader inputReader, byte[] target, int offset, int bytesToRead) {
        return inputReader.read(target, offset, bytesToRead);
    }
}
