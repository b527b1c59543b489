package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class DekComponent2 : ComponentBinder<ComponentDetail.Standard.Dek> {

    @Composable
    override fun ComponentData<ComponentDetail.Standard.Dek>.bind() {
        // The full-width text is tagged "summary" so UI tests can find it. Its color and style
        // come from AppTheme.
        val modifier = Modifier
            .fillMaxWidth()
            .testTag("summary")

        Text(
            text = detail.text(),
            modifier = modifier,
            color = AppTheme.colors.h().a(),
            style = AppTheme.typography.q().a().f(),
        )
    }
}
