/*
 * Exception for a failed decoder. Its message names the codec, or reads "null" when no CodecInfo
 * is given, and it keeps a diagnostic string only when the cause is a MediaCodec.CodecException.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends SdkException {
    public final CodecInfo decoderInfo;
    public final String diagnosticInfo;

    public DecoderFailedException(Throwable th, CodecInfo codecInfo) {
        super("Decoder failed: ".concat(String.valueOf(codecInfo == null ? null : codecInfo.name)), th);
        this.decoderInfo = codecInfo;
        int sdkInt = ObjectsUtil.sdkInt;
        this.diagnosticInfo = th instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) th).getDiagnosticInfo() : null;
    }
}
