package com.evtetec.gallery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import com.evtetec.api.unison.raw.Taxonomy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.io.IOException
import unnamed.AccessLevel
import unnamed.ArticleMetadata
import unnamed.CacheStore3
import unnamed.GalleryModel
import unnamed.ImageAsset
import unnamed.ImageModel
import unnamed.MediaItem4

/** The gallery screen opened for a gallery with photos (local media): its first photo, then a swipe to the next. */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()

    private fun metadata(url: String, taxonomy: List<Taxonomy> = emptyList()) = ArticleMetadata(
        url, emptyList<Any>(), null, null, taxonomy, emptyList<Any>(), emptyList<String>(),
        null, null, null, AccessLevel.Open, emptyList<Any>(), null, null,
    )

    private fun photo(id: String, title: String, caption: String) =
        ImageAsset(id, ImageModel("https://img.test/$id.jpg"), metadata("https://news.test/photo/$id", listOf(Taxonomy("t", "location", "Valley"))),
            title, caption, emptyList<Any>())

    /** Local media; while [failures] is above zero a gallery load fails as a lost connection does. */
    private var failures = 0

    private val media = object : CacheStore3 {
        override fun gallery(id: String): Single<GalleryModel> = if (failures-- > 0) Single.error(IOException("offline")) else Single.just(GalleryModel(id, null, "Storm in the valley",
            listOf(photo("p1", "Flooded street", "Water rose overnight."), photo("p2", "Rescue boat", "Crews reached the town at dawn."),
                photo("p3", "Sandbags", "Neighbours built a wall.")).map { MediaItem4.Image(it) },
            metadata("https://news.test/gallery/$id"), null))
        override fun photo(id: String): Single<ImageAsset> = Single.error(IllegalStateException("no photo $id"))
        override fun photoDetails(id: String): Single<*> = Single.never<Any>()
        override fun errorFor(error: HttpException): Maybe<*> = Maybe.empty<Any>()
        override fun resolveGallery(gallery: GalleryModel) = Single.just(gallery)
        override fun isBookmarked(id: String, type: String) = Single.just(false)
        override fun bookmark(id: String, url: String) = Completable.complete()
        override fun unbookmark(id: String, url: String) = Completable.complete()
        override fun isOfflineSettingsEnabled() = Single.just(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aGalleryOpensOnItsFirstPhotoAndASwipeShowsTheNext() {
        app.appComponent.galleryMedia = media
        val intent = Intent(app, ImageGalleryActivity::class.java).putExtra("CONTENT_ID", "g-1").putExtra("TYPE", "gallery")
        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        idle()

        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        val count = activity.findViewById<TextView>(R.id.pageCountText)!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("1 of 3", count.text.toString())
        assertEquals("Water rose overnight.", activity.findViewById<TextView>(R.id.expandableText)!!.contentDescription.toString())
        assertEquals("location Valley", activity.findViewById<TextView>(R.id.tagsText)!!.text.toString())

        pager.setCurrentItem(1, false)
        idle()

        assertEquals("2 of 3", count.text.toString())
        assertEquals("Crews reached the town at dawn.", activity.findViewById<TextView>(R.id.expandableText)!!.contentDescription.toString())
    }

    @Test
    fun aFailedLoadShowsTheErrorAndItsButtonLoadsTheGalleryAgain() {
        app.appComponent.galleryMedia = media
        failures = 1
        val intent = Intent(app, ImageGalleryActivity::class.java).putExtra("CONTENT_ID", "g-1").putExtra("TYPE", "gallery")
        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        idle()

        val error = activity.findViewById<View>(R.id.errorLayout)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Something went wrong", activity.findViewById<TextView>(R.id.headerText)!!.text.toString())
        assertEquals("Check your connection and try again.", activity.findViewById<TextView>(R.id.bodyText)!!.text.toString())

        error.findViewById<View>(R.id.actionButton)!!.performClick()
        idle()

        assertEquals(View.GONE, error.visibility)
        assertEquals("1 of 3", activity.findViewById<TextView>(R.id.pageCountText)!!.text.toString())
    }

    @Test
    fun aGalleryLinkOpensTheGalleryOnItsPhoto() {
        app.appComponent.galleryMedia = media
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://gallery/g-1?position=2"))
        val opened = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            var started: Intent? = null
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(ImageGalleryActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, opened).setup().get()
        idle()

        assertEquals("3 of 3", activity.findViewById<TextView>(R.id.pageCountText)!!.text.toString())
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
    }
}
