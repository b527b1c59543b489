/*
 * Feeds cast messages into the program change listener and checks that its airing id stream passes
 * on only messages that parse and carry an airingId.
 */
package unnamed

import android.os.Parcel
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramChangeListenerTest {

    private fun device(): CastDevice {
        val parcel = Parcel.obtain()
        // Writes an empty safe parcel object, so a CastDevice can be created without a real
        // device.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel))
        parcel.setDataPosition(0)
        return CastDevice.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun castProgramChangeMessagesEmitTheirAiringIdAndDropUnreadableOnes() {
        val listener = ProgramChangeListener()
        val airingIds = listener.observeAiringIds().test()

        listener.onMessageReceived(device(), "urn:x-cast:program", """{"airingId":"airing-7"}""")
        // Text that is not JSON, and JSON without airingId, emit nothing and do not end or fail
        // the stream.
        listener.onMessageReceived(device(), "urn:x-cast:program", "not json")
        listener.onMessageReceived(device(), "urn:x-cast:program", """{"other":"x"}""")

        airingIds.assertValuesOnly("airing-7")
    }
}
