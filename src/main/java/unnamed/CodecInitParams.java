/*
 * Immutable bundle of what a media codec is configured with: a MediaFormat, an optional
 * MediaCrypto, an optional output Surface, plus a CodecInfo and a Descriptor. The two static
 * factories differ only in whether a Surface is supplied, and both pass zero for the final int
 * argument.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecInitParams {
   public final MediaFormat format;
   public final MediaCrypto crypto;
   public final Surface surface;
   public final CodecInfo source;
   public final Descriptor sink;

    /**
     * Same as withSurface, but with a null Surface.
     */
    public static CodecInitParams withoutSurface(CodecInfo codecInfo, MediaFormat format, Descriptor descriptor, MediaCrypto mediaCrypto) {
        return new CodecInitParams(codecInfo, format, descriptor, (Surface) null, mediaCrypto, 0);
    }

    public static CodecInitParams withSurface(CodecInfo codecInfo, MediaFormat format, Descriptor descriptor, Surface surface, MediaCrypto mediaCrypto) {
        return new CodecInitParams(codecInfo, format, descriptor, surface, mediaCrypto, 0);
    }

    public CodecInitParams(CodecInfo codecInfo, MediaFormat format, Descriptor descriptor, Surface surface, MediaCrypto mediaCrypto, int flags) {
        super();
        this.source = codecInfo;
        this.format = format;
        this.sink = descriptor;
        this.surface = surface;
        this.crypto = mediaCrypto;
    }
}
