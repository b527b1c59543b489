package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/** Puts a request's params into the bundle the audio player's intent carries. */
object ParamsCodec {
    @JvmStatic
    fun encode(params: Map<String, *>): Bundle = bundleOf(*params.toList().toTypedArray())
}
