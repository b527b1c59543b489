package unnamed

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

/** Sets a media route button up for the cast framework's routes (what `CastViewStubs` calls). */
object CastButtonSetup {
    @JvmStatic
    fun setUp(context: Context, button: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(context, button)
    }
}
