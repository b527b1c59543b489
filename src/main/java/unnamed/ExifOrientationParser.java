/*
 * Lets Glide read a photo's EXIF orientation while leaving image type detection to other parsers,
 * since both getType variants answer UNKNOWN. The buffer variant of getOrientation wraps the
 * buffer as a stream and delegates to the stream variant, which reads the tag with ExifInterface.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType getType(InputStream imageStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer imageBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream imageStream, ArrayPool byteArrayPool) throws IOException {
        int i = new ExifInterface(imageStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        // A missing tag reads as 1, the normal orientation; only an explicit undefined value is
        // turned into -1.
        return i == ExifInterface.ORIENTATION_UNDEFINED ? -1 : i;
    }

    @Override
    public int getOrientation(ByteBuffer imageBuffer, ArrayPool byteArrayPool) throws IOException {
        return getOrientation(ByteBufferStreams.toStream(imageBuffer), byteArrayPool);
    }
}
