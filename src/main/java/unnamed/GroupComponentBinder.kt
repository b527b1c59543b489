/*
 * Renders a group card as a full-width, top-aligned column: an optional header, the body drawn by
 * GroupBodyRenderer from the presenter and windowed list, then an optional footer. Header and
 * footer actions are forwarded through onAction.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class GroupComponentBinder(
    private val presenter: CardDataSource,
    private val theme: ListFactoryConfiguration,
    private val onAction: (ActionEvent2) -> Unit,
) : ComponentBinder {

    @Composable
    override fun bind(data: ComponentData, windowedList: ImmutableList) {
        // The detail must be a Group; any other type throws a ClassCastException here.
        val c = data.detail as Group
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("groupCardParent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing header or footer is simply skipped, leaving only the body.
            c.header1?.let { headerContentDirect(it, data, onAction) }
            GroupBodyRenderer.render(presenter, windowedList, c.prismConfig, theme)
            c.footer1?.let { footerContentDirect(it, data, onAction) }
        }
    }
}
