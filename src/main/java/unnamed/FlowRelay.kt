package unnamed

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

internal class FlowRelay : FlowProvider {
    /**
     * replay = 1 with DROP_OLDEST keeps only the newest pushed flow, so tryEmit never fails and
     * later callers of latest still receive it.
     */
    private val relay: MutableSharedFlow<Flow<Size>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun push(line: Flow<Size>) {
        relay.tryEmit(line)
    }

    // Follows the most recently pushed flow and waits for the first size that converts to a value.
    override suspend fun latest(): Size3 = relay
        .flatMapLatest { flow -> flow }
        .mapNotNull { SizeConverter.convert(it) }
        .first()
}
