/*
 * Serves an in-memory byte array as image data. Each load request gets a ByteArrayKey built from
 * the array and a fetcher that converts the same array with the loader's Decoder. The two
 * factories differ only in their decoder: one wraps the bytes in a ByteBuffer, the other reads
 * them through an InputStream. Loading is synchronous, so the fetcher has nothing to cancel or
 * release.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader implements ModelLoader {
    /**
     * This is the one decoder passed to every fetcher that this loader builds; despite the field
     * name, it is used directly as a decoder.
     */
    public final Decoder decoderFactory;

    /**
     * Interface for converting byte arrays to a requested data type.
     *
     * @param <Data> The type to try to convert the byte array to.
     */
    public interface Decoder<Data> {
        Class<Data> getDataClass();
        Data decode(byte[] data);
    }

    /**
     * loadData finishes inside the call itself, so cancel and cleanup have no in-flight work or
     * resources to act on.
     */
    public static class ByteArrayFetcher implements ImageFetcher {
        public final byte[] data;
        public final Decoder decoder;

        public ByteArrayFetcher(byte[] data, Decoder decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @Override
        public Class getDataClass() {
            return decoder.getDataClass();
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void loadData(RequestContext2 context, FetcherCallback callback) {
            // The decoded value reaches the callback on the caller's thread; an exception thrown
            // by decode leaves loadData without calling the callback.
            callback.onDataReady(decoder.decode(data));
        }

        @Override
        public DataSource3 getDataSource() {
            // LOCAL, since the bytes are already held in memory and no network or disk read takes
            // place.
            return DataSource3.LOCAL;
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader(new Decoder() {

                @Override
                public Class getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] data) {
                    // ByteBuffer.wrap shares the array, so later writes to the array show through
                    // the buffer.
                    return ByteBuffer.wrap(data);
                }
            });
        }
    }

    public static class ByteStreamFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader(new Decoder() {

                @Override
                public Class getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] data) {
                    // ByteArrayInputStream reads straight from the array, so the stream sees the
                    // array's current contents.
                    return new ByteArrayInputStream(data);
                }
            });
        }
    }

    public ByteArrayLoader(Decoder decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options2 options) {
        // The raw model is cast to byte[], so a model of any other type throws ClassCastException.
        return this.buildLoadData((byte[])model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        // The same cast applies here; for any byte array, including an empty one, the answer is
        // true.
        return this.handles((byte[])model);
    }

    public LoadData buildLoadData(byte[] data, int width, int height, Options2 options) {
        // A new key and fetcher are built for each request, both around the same array instance.
        return new LoadData(new ByteArrayKey(data), new ByteArrayFetcher(data, decoderFactory));
    }

    public boolean handles(byte[] data) {
        return true;
    }
}
