package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.persistence.article.work.ArticleDownloadWorker
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article enqueued for offline reading is fetched by the app's worker and stored as downloaded. */
@RunWith(RobolectricTestRunner::class)
class ArticleDownloadTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anEnqueuedArticleDownloadFetchesTheArticleAndStoresItAsDownloaded() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.requestUrl?.encodedPath == "/content/article/a1") MockResponse().setBody(
                """{"id":"a1","title":"Offline","subtitle":null,"metadata":{},"content":{"lead":null,"components":[]}}""",
            ) else MockResponse().setResponseCode(404)
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val component = app.appComponent
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        component.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        // Robolectric names no process: WorkManager runs work only in the app's (default) process.
        ShadowApplication.setProcessName(app.packageName)
        // WorkManager is process-wide while each test starts the app again: it starts again on this app's configuration.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }

        val download = OneTimeWorkRequest.Builder(ArticleDownloadWorker::class.java)
            .setInputData(Data.Builder().putString("ARTICLE_ID", "a1").build()).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(download)
        val deadline = System.currentTimeMillis() + 10_000
        // WorkManager hands some of its steps to the main thread.
        while (work.getWorkInfoById(download.id).get()?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(download.id).get()?.state)
        assertTrue(generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.any { it.requestUrl?.encodedPath == "/content/article/a1" })
        val stored = Executors.newSingleThreadExecutor().submit<String?> { component.articleDownloads.downloads().find("a1")?.state }.get()
        assertEquals("COMPLETE_SUCCESS", stored)
    }
}
