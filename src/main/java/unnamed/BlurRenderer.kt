/*
 * Receives frames through a RenderScript input Surface, blurs each one into a Bitmap and wakes a
 * suspended coroutine when a frame arrives. A producer draws into getSurface(). On each buffer
 * arrival the listener calls ioReceive and posts to a conflated channel, so awaitFrame resumes
 * once for any burst of frames. The caller then runs applyBlur, which writes the blur into the
 * output allocation and copies it into bitmap. The released flag is set under the instance lock,
 * and the listener checks it under that same lock, so frames stop being received once the
 * allocations are destroyed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type
import android.view.Surface
import kotlinx.coroutines.channels.Channel

internal class BlurRenderer(
    val context: Context,
    val size: Long
) {

    private val renderScript = RenderScript.create(context)

    @Volatile
    private var released = false
    private val channel = Channel<Unit>(Channel.CONFLATED)

    private val inputAllocation: Allocation
    val bitmap: Bitmap
    private val outputAllocation: Allocation
    private val blurScript: ScriptIntrinsicBlur

    init {
        // size packs the width in its upper 32 bits and the height in its lower 32 bits; for
        // example, (1080L shl 32) or 1920L yields 1080 and 1920, each then passed through
        // roundDown(4).
        val width = (size shr 32).toInt().roundDown(4)
        val height = (size and 0xffffffff).toInt().roundDown(4)

        //every pixel is 4 bytes
        val inputType = Type.Builder(renderScript, Element.U8_4(renderScript))
            .setX(width)
            .setY(height)
            .create()

        inputAllocation = Allocation.createTyped(
            renderScript,
            inputType,
            Allocation.USAGE_IO_INPUT or Allocation.USAGE_SCRIPT
        )

        // Holding the same lock as release() means ioReceive never runs on an allocation that is
        // being destroyed, or that already has been.
        inputAllocation.setOnBufferAvailableListener {
            synchronized(this@BlurRenderer) {
                if (!released) {
                    it.ioReceive()
                    channel.trySendSafely(Unit)
                }
            }
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        outputAllocation = Allocation.createFromBitmap(renderScript, bitmap)

        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript.setInput(inputAllocation)
    }

    fun applyBlur(radius: Float) {
        if (!released) {
            // The blur radius is capped at 25; larger requests blur as if 25 were given.
            blurScript.setRadius(radius.coerceAtMost(25f))
            blurScript.forEach(outputAllocation)
            // The flag is checked again because release() may run while forEach is executing, and
            // the copy must not touch destroyed allocations.
            if (!released) {
                outputAllocation.copyTo(bitmap)
            }
        }
    }

    suspend fun awaitFrame() {
        channel.receive()
    }

    fun getSurface(): Surface {
        return inputAllocation.surface
    }

    fun release() {
        DebugLog.log { getReleaseDescription() }

        // The flag is set and the allocations are destroyed inside the lock, so a buffer callback
        // that arrives after this point sees released and does nothing.
        synchronized(this) {
            released = true
            blurScript.destroy()
            inputAllocation.destroy()
            outputAllocation.destroy()
        }

        // The RenderScript context is destroyed last, after the script and allocations created
        // from it.
        renderScript.destroy()
    }

    companion object {
        private fun getReleaseDescription(): String {
            return "Release resources"
        }
    }
}
