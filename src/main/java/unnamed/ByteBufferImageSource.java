/*
 * Image fetcher for in-memory ByteBuffer data. The nested Factory casts the data to a ByteBuffer
 * and builds a source holding it with the request options. fetch returns a SuccessResult that
 * wraps an image source over the buffer, the options' file system and a BufferDecoder, and is
 * tagged MEMORY.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class ByteBufferImageSource implements ImageSource {
    public final ByteBuffer buffer;
    public final HttpRequestMeta options;

    public ByteBufferImageSource(ByteBuffer buffer, HttpRequestMeta options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        // The same buffer feeds both the source and the decoder.
        return new SuccessResult(ImageSources.of(ByteBufferSources.buffer(ByteBufferExtensions.asSource(this.buffer)), this.options.getFileSystem(), new BufferDecoder(this.buffer)), null, DataSource5.MEMORY);
    }

    public static final class Factory implements ImageSource.Factory {
        @Override
        public ImageSource create(Object data, HttpRequestMeta options, RequestContext imageLoader) {
            // Data that is not a ByteBuffer throws ClassCastException here.
            return createFetcher((ByteBuffer) data, options, imageLoader);
        }

        public ImageSource createFetcher(ByteBuffer data, HttpRequestMeta options, RequestContext imageLoader) {
            return new ByteBufferImageSource(data, options);
        }
    }
}
