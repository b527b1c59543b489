/*
 * Wraps a FileBackedSource in a buffered WrappedSource on the same file system, but only when
 * decompress is true and its start matches HeaderSignature.EXPECTED; otherwise it returns the same
 * source.
 */
package unnamed;

public abstract class SourceWrapper {
   public static final FileBackedSource maybeDecompress(FileBackedSource source, boolean decompress) {
      FileBackedSource result;
      if (decompress && FormatDetector.matches(HeaderSignature.EXPECTED, source.source())) {
         result = FileBackedSources.create(Buffers.buffer(new WrappedSource(source.source())), source.getFileSystem(), null, 4, null);
      } else {
         result = source;
      }

      return result;
   }
}
