/*
 * Turns a resource holding an AnimatedImage into a ByteArrayResource of that image's buffer bytes.
 */
package unnamed;

public class ByteBufferDecoder implements Transcoder {

    @Override
    public Request2 transcode(Request2 resource, Options2 options) {
        return new ByteArrayResource(BufferBytes.toBytes(((AnimatedImage)resource.get()).getBuffer()));
    }
}
