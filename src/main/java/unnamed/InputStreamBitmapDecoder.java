/*
 * Decodes an InputStream through Android's ImageDecoder: the stream becomes a ByteBuffer via
 * StreamUtils.toByteBuffer, is wrapped as an ImageDecoder.Source, and is passed with width, height
 * and options to a shared ImageSourceDecoder. a and b are the interface entry points that cast the
 * Object source and forward.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBitmapDecoder implements rwj {
   public final ImageSourceDecoder decoder = new ImageSourceDecoder();

   @Override
   public Request2 a(Object source, int width, int height, Options2 options) throws IOException {
      return this.decode((InputStream)source, width, height, options);
   }

   @Override
   public boolean b(Object source, Options2 options) {
      return this.handles((InputStream)source, options);
   }

   public boolean handles(InputStream stream, Options2 options) {
      // Accepts every stream without reading it, so a stream that cannot be decoded fails only
      // inside decode.
      return true;
   }

   public Request2 decode(InputStream stream, int width, int height, Options2 options) throws IOException {
      ImageDecoder.Source source = ImageDecoder.createSource(StreamUtils.toByteBuffer(stream));
      return this.decoder.decodeSource(source, width, height, options);
   }
}
