package unnamed

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.homealerts.repository.api.raw.unison.HomeAlertResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home alert's cycle: `AlertsEffectHandler` (the alert fetched for a permission, recorded as
 * shown by `HomeAlertManager`), `MediaStateReducer` and `TypeAwareResolver` in the MVI store, over
 * an alert that `HomeAlertMapper` made from the API's response.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAlertCycleTest {

    private val response = HomeAlertResponse(
        null, "Stay informed", "Breaking news", "Turn on alerts", "Allow", "Not now", "#102030", "r.jpg", "c.jpg", "cl.jpg",
    )
    private val errors = mutableListOf<Any>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val alertsShown = HomeAlertManager(
        true,
        PermissionRequester(activity, ActivityHelper(activity), ResourceStrings(activity), AlertDialogs(activity)),
        activity.getSharedPreferences("home_alerts", Context.MODE_PRIVATE),
    )

    private fun store(alerts: StreamProvider) = MviStore(
        AlertsEffectHandler(alerts, alertsShown), MediaStateReducer(), ReducedMediaState(), TypeAwareResolver(),
        { errors += it }, {}, MviStore.EmitOption.EmitLatestFirst, Schedulers.trampoline(),
    )

    private fun MviStore.latest() = states().blockingFirst().let { (it.first as ReducedMediaState).payload to it.second }

    @Test
    fun aPushAlertIsFetchedRecordedAndShownThenItsPermissionPromptFollows() {
        val asked = mutableListOf<PermissionType>()
        val store = store({ type -> asked += type; Observable.just(HomeAlertMapper.mapFromResponse(response)) })

        store.handleEvent(SdkEvent.Initialize("push"))

        val loaded = store.latest().first as ReducedMediaState.MediaStatePayload.LoadedPayload
        assertEquals(listOf(PermissionType.PUSH), asked)
        // Recorded as shown: the next alert the home screen would pick is the location one.
        assertEquals(PermissionType.LOCATION, alertsShown.nextAlert())
        assertEquals(PermissionType.PUSH, loaded.action)
        assertEquals("Stay informed", loaded.dialogData.header)
        assertEquals("cl.jpg", loaded.dialogData.compactLandscapeImage)
        assertNotNull(loaded.dialogData.id)

        store.handleEvent(SdkEvent.ShowPermissionDialog(PermissionType.PUSH))
        assertEquals(ReducedMediaState.MediaStatePayload.EmptyPayload, store.latest().first)
        store.handleEvent(SdkEvent.ShowPermissionDialog(PermissionType.LOCATION))
        assertEquals(ReducedMediaState.MediaStatePayload.FailedPayload, store.latest().first)
        assertNull(store.latest().second)

        // Closing the alert changes nothing but yields the no-op effect.
        store.handleEvent(SdkEvent.Default)
        assertEquals(ReducedMediaState.MediaStatePayload.FailedPayload, store.latest().first)
        assertEquals(NoOpEvent, store.latest().second)
    }

    @Test
    fun aFailedFetchOrAnUnknownTriggerShowsNothingAndEndsWithTheNoOpEffect() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val store = store({ Observable.error<Any>(IllegalStateException("offline")) })

        store.handleEvent(SdkEvent.Initialize("location"))
        assertEquals(ReducedMediaState.MediaStatePayload.Idle, store.latest().first)
        assertEquals(NoOpEvent, store.latest().second)

        store.handleEvent(SdkEvent.Initialize("weather"))
        assertEquals(ReducedMediaState.MediaStatePayload.Idle, store.latest().first)
        // Nothing recorded: the location alert is still to be shown.
        assertEquals(PermissionType.LOCATION, alertsShown.nextAlert())
        assertEquals(emptyList<Any>(), errors)
    }
}
