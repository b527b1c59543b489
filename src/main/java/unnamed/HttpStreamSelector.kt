package unnamed

import android.app.Application
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient

/**
 * The [StreamSelector] the app builds: every stream plays in a new [ImaPlayer] whose network
 * requests go through the app's OkHttp client (local files and assets are read directly), with
 * the ID3 frame source [SourceFactoryProvider] picks for its url.
 */
class HttpStreamSelector(
    private val application: Application,
    private val okHttpClient: OkHttpClient,
) : StreamSelector {
    override fun select(streamUrl: String): PlayerApi = ImaPlayer(
        application,
        SourceFactoryProvider().create(streamUrl),
        DefaultDataSource.Factory(application, OkHttpDataSource.Factory(okHttpClient)),
    )
}
