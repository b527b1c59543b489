package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes ByteBuffer images.
 */
public final class ByteBufferImageDecoder implements ResourceDecoder {
	
	public final SourceImageDecoder decoder = new SourceImageDecoder();
	
	
	@Override
	public Request2 decode(Object source, int width, int height, Options2 options) throws IOException {
		// The source is cast, so anything but a ByteBuffer throws ClassCastException.
		return decodeBuffer((ByteBuffer) source, width, height, options);
	}

	@Override
	public boolean handles(Object source, Options2 options) {
		// Also cast, so a non-ByteBuffer fails here even though isSupported ignores its arguments.
		return isSupported((ByteBuffer) source, options);
	}
	
	/**
	 * Decodes a ByteBuffer into a Request2 object.
	 * @param byteBuffer The ByteBuffer to decode.
	 * @param width The width of the image.
	 * @param height The height of the image.
	 * @param options The options for decoding the image.
	 * @return A Request2 object representing the decoded image.
	 */
	public Request2 decodeBuffer(ByteBuffer byteBuffer, int width, int height, Options2 options) throws IOException {
		// ImageDecoder needs API level 28; size and options pass unchanged to the shared decoder.
		ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
		return decoder.decode(source, width, height, options);
	}
	
	/**
	 * Checks if the given ByteBuffer is supported for decoding; always true.
	 * @param byteBuffer The ByteBuffer to check.
	 * @param options The options for decoding.
	 * @return Whether the ByteBuffer is supported.
	 */
	public boolean isSupported(ByteBuffer byteBuffer, Options2 options) {
		return true;
	}
}
