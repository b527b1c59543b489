/*
 * Binds radio group settings through the delegate with a subject for selections, and checks that
 * rebinding one view to another choice emits nothing.
 */
package unnamed

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioGroupSettingDelegateTest {

    /**
     * A Material3 theme is wrapped around the app context for the radio views created below.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        com.google.android.material.R.style.Theme_Material3_Light_NoActionBar,
    )

    /** A settings choice [id] whose options have the ids [options], [defaultKey] checked. */
    private fun choice(id: String, defaultKey: String, vararg options: String) = OptionContent(
        itemId = id,
        type = ContentType4.Options,
        title = id,
        defaultKey = defaultKey,
        settingsOptions = options.map { OptionItem(it, "Option $it", null) },
    )

    @Test
    fun aChoiceBoundAgainToAnotherSettingSendsNoSelection() {
        val delegate = RadioGroupSettingDelegate()
        val binding = SettingsRadioGroupBinding(RadioGroup(context))
        val events = PublishSubject.create<Any>()
        val sent = events.test()

        // The first bind checks default 1 and sends nothing for it.
        delegate.bindWithSubject(binding, choice("video-quality", "1", "1", "2"), events)
        // Rebinding the same group to text-size changes which option is checked, and that change
        // is not sent as a selection for either setting.
        delegate.bindWithSubject(binding, choice("text-size", "4", "3", "4"), events)

        sent.assertNoValues()
    }
}
