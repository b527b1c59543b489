package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class EntityLayoutEffectContent(private val mResumeOnVisibleCourier: Courier) :
    ComposableSection {
    @Composable
    override fun invoke(index: Int, onEvent: (Any?) -> Unit, onClick: () -> Unit) {
        // Sends the resume event once when this content enters the composition.
        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, so recomposition does not resend, but re-entering composition does.
            mResumeOnVisibleCourier.send(
                ResumeEvent,
            )
        }
        DefaultSectionContent(onClick)
    }
}
