/*
 * Holds a nullable AppBarScrimState in Compose snapshot state, so composables that read value
 * recompose when it changes. The companion Saver stores just that value and rebuilds a new holder
 * from it on restore.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy

class SavedPlaybackState {
    /**
     * Structural equality means assigning a value equal to the current one does not invalidate
     * readers.
     */
    private val state = mutableStateOf<AppBarScrimState?>(
        value = null,
        policy = structuralEqualityPolicy()
    )
    var value: AppBarScrimState? by state

    companion object {
        /**
         * A null value saves nothing, which is why restoreFrom only ever receives a non-null
         * state.
         */
        private fun saveState(scope: SaverScope, holder: SavedPlaybackState): AppBarScrimState? {
            return holder.value
        }

        private fun restoreFrom(restored: AppBarScrimState): SavedPlaybackState {
            return SavedPlaybackState().apply {
                this.value = restored
            }
        }

        val saver: Saver<SavedPlaybackState, AppBarScrimState> = Saver(
            save = { holder -> saveState(this, holder) },
            restore = { restored -> restoreFrom(restored) }
        )
    }
}
