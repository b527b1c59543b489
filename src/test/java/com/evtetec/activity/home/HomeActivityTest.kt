/*
 * Runs HomeActivity under a test Application that injects it by hand through HomeActivityInjector.
 * The injected tab source gives three tabs, each drawing "<name> feed" text. A PlayerEventHandler
 * that accepts every event records each one in App.events. The test checks that the tabs appear by
 * their "<name>_tab" tags, that clicking Weather swaps the content, and that exactly two events
 * arrive, in order.
 */
package com.evtetec.activity.home

import android.app.Application
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtetec.abcnews.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CourierContextChain
import unnamed.DataSource2
import unnamed.EntityEvent
import unnamed.HomeActivityInjector
import unnamed.MaterialThemeProvider
import unnamed.PlayerEventHandler
import unnamed.RootCourier
import unnamed.Tab
import unnamed.TabIcon
import unnamed.TabSelectedAction
import unnamed.TabsLoadedAction

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeActivityTest.App::class)
class HomeActivityTest {

    /** The app's injection for the home screen only; its tab source gives three composed tabs. */
    class App : Application(), HasAndroidInjector {
        val events = mutableListOf<EntityEvent>()

        /**
         * The injector casts every target to HomeActivity, so another activity launched in this
         * app would throw ClassCastException.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { activity ->
            val handler = object : PlayerEventHandler() {
                // Enabled, visible and accepting everything, the handler receives every event the
                // root courier dispatches.
                override val isEnabled = true
                override val isVisible = true
                override fun accepts(event: EntityEvent) = true
                override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
                    events += event
                }
            }
            // Apart from the tabs, the other inputs do nothing: an empty stream, a data source
            // that completes and finds nothing, a context chain whose Single never emits, and a
            // no-op callback.
            HomeActivityInjector(
                { Single.just(listOf(tab("Home", R.drawable.icon_home), tab("Watch", R.drawable.icon_video_camera), tab("Weather", R.drawable.icon_weather))) },
                { Observable.empty<Any>() },
                object : DataSource2 {
                    override fun fetch(string: String?): Completable = Completable.complete()
                    override fun find(): Maybe<*> = Maybe.empty<Any>()
                },
                RootCourier(handler, CourierContextChain(Single.never<Any>())),
                getSharedPreferences("home", Context.MODE_PRIVATE),
                MaterialThemeProvider,
                { },
            ).inject(activity as HomeActivity)
        }

        /**
         * The tab name feeds both the tag used below, as "<name>_tab", and the text its content
         * shows.
         */
        private fun tab(name: String, icon: Int) =
            Tab(name, TabIcon.ResourceIcon(icon), Tab.FeatureFactory.ComposableFactory { Text("$name feed") })
    }

    /**
     * The rule launches HomeActivity before each test, so App.androidInjector runs before any
     * assertion.
     */
    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun homeScreenShowsItsTabsAndSelectingATabShowsThatTab() {
        compose.onNodeWithTag("Home_tab").assertIsDisplayed()
        compose.onNodeWithTag("Watch_tab").assertIsDisplayed()
        compose.onNodeWithTag("Weather_tab").assertIsDisplayed()
        // The first tab's content is shown before any click.
        compose.onNodeWithText("Home feed").assertIsDisplayed()

        compose.onNodeWithTag("Weather_tab").performClick()

        compose.onNodeWithText("Weather feed").assertIsDisplayed()
        // Only the selected tab's content stays in the tree.
        compose.onNodeWithText("Home feed").assertDoesNotExist()
        val app = compose.activity.application as App
        // Exactly two events: loading the tabs and the Weather click; showing Home at start adds
        // no TabSelectedAction.
        assertEquals(2, app.events.size)
        assertEquals(TabsLoadedAction, app.events[0])
        assertEquals("Weather", (app.events[1] as TabSelectedAction).tab.name)
    }
}
