/*
 * Lists the platform media codecs lazily and answers capability questions by delegating to the
 * platform CodecCapabilities object. Which codec list is read is fixed at construction. The array
 * is loaded on the first count or lookup and reused after that.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoList implements CodecInfoSource {

    public final int flags;
    public MediaCodecInfo[] codecInfos;

    public CodecInfoList(boolean includeMediaList, boolean includeAllList) {
        // Either flag selects the full codec list; the regular codecs are used only when both
        // flags are false.
        flags = includeMediaList || includeAllList ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
    }

    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public final boolean isFeatureRequired(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    public final void loadCodecInfos() {
        if (this.codecInfos == null) {
            // Loaded once; every later call reuses the cached array.
            this.codecInfos = (new MediaCodecList(this.flags)).getCodecInfos();
        }

    }

    @Override
    public final int getCodecCount() {
        this.loadCodecInfos();
        return this.codecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        this.loadCodecInfos();
        // index must be in 0..getCodecCount()-1, otherwise the array access throws.
        return this.codecInfos[index];
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
