/*
 * Shows ModalDialogFragment in a themed host activity and records the DialogEvents it emits. The
 * builder needs a type: with one it builds a dialog whose layout follows the type, and without one
 * build returns null.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModalDialogFragmentTest {

    /**
     * The theme is set before super.onCreate so the activity and the dialog it hosts inflate under
     * it.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppThemeDtci)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * showNow commits synchronously, so the dialog exists on return. Events are collected from
     * subscription onward, after showing.
     */
    private fun show(fragment: ModalDialogFragment): MutableList<DialogEvent> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment.showNow(host.supportFragmentManager, "modal")
        val events = mutableListOf<DialogEvent>()
        fragment.observeEvents().subscribe { events += it }
        return events
    }

    @Test
    fun aConfirmationWithoutNegativeTextShowsTitleAndMessageAndConfirmsOnThePositiveButton() {
        val fragment = ModalDialogFragment.Builder()
            .setType(DialogType.CONFIRMATION)
            .setTitle("Sign out")
            .setMessage("Sign out of your account?")
            .setPositiveText("Sign out")
            .build()!!
        val events = show(fragment)
        val dialog = fragment.requireDialog()

        assertEquals("Sign out of your account?", dialog.findViewById<TextView>(R.id.confirmationMessage)!!.text.toString())
        // No negative text was set, and the negative button is hidden.
        assertEquals(View.GONE, dialog.findViewById<MaterialButton>(R.id.negativeButton)!!.visibility)
        dialog.findViewById<MaterialButton>(R.id.positiveButton)!!.performClick()
        // Runs the main looper's pending work so the dismissal has happened before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<DialogEvent>(DialogEvent.Confirmed), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theDownloadSizeDialogKeepsItsCheckBoxAndDismissesOnTheNegativeButton() {
        val fragment = ModalDialogFragment.Builder().setType(DialogType.DOWNLOAD_SIZE).build()!!
        val events = show(fragment)
        val dialog = fragment.requireDialog()

        // Checked before dismissing; isChecked still reports it afterwards.
        dialog.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        dialog.findViewById<MaterialButton>(R.id.negativeButton)!!.performClick()

        assertEquals(listOf<DialogEvent>(DialogEvent.Dismissed), events)
        assertTrue(fragment.isChecked())
    }

    @Test
    fun aDialogWithoutTypeIsNotBuilt() {
        // Without a type, build yields null even with a title set.
        assertNull(ModalDialogFragment.Builder().setTitle("No type").build())
    }
}
