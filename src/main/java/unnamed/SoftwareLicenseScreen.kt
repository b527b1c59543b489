/*
 * Draws the licences screen from the view model's state: a centred spinner while loading, a
 * centred message on error, and a scrolling list once loaded. Each row is a column of the
 * library's name, its Maven coordinates and, if known, its licence name. A row with a link starts
 * a view intent for it through the activity helper. The back arrow finishes the activity through
 * that same helper.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.softwarelicense.model.OpenLicenses

/**
 * The open-source licences screen: one row per library of the licence report, with its
 * coordinates and licence; a row whose licence has a URL opens it. Up finishes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoftwareLicenseScreen(
    viewModel: SoftwareLicenseViewModel,
    title: String?,
    activityHelper: ActivityHelper,
) {
    // The state flow starts at Loading, so the first frame always shows the spinner, and every new
    // state recomposes the body.
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { activityHelper.finish() }) {
                        // The content description is fixed English text, not a string resource.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Navigate up")
                    }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Binding state to a local lets the Loaded branch smart-cast and read its list.
            when (val current = state) {
                // Loading and Error are objects, so they are matched by equality rather than by
                // type.
                SoftwareLicenseViewModel.State.Loading ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                SoftwareLicenseViewModel.State.Error ->
                    Text("Licences are not available.", modifier = Modifier.align(Alignment.Center))
                is SoftwareLicenseViewModel.State.Loaded ->
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Rows are keyed by position, since no key is given.
                        items(current.licenses) { license ->
                            LicenseRow(license) { url ->
                                activityHelper.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            // A divider follows every row, the last one included.
                            HorizontalDivider()
                        }
                    }
            }
        }
    }
}

/**
 * One library of the report, where onOpen receives the link to open.
 */
@Composable
private fun LicenseRow(license: OpenLicenses, onOpen: (String) -> Unit) {
    // When this value is null, the row gets no click handler.
    val url = license.spdxLicenses.firstLicenseName(license.unknownLicenses)
    val licenseName = license.spdxLicenses?.firstOrNull()?.let { it.name ?: it.identifier }
        ?: license.unknownLicenses?.firstOrNull()?.name
    // The click handler comes before the padding, so the padded area is tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (url != null) it.clickable { onOpen(url) } else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // With no name, the title falls back to group:artifact, which then repeats in the line
        // below.
        Text(license.name ?: "${license.groupId}:${license.artifactId}", style = MaterialTheme.typography.titleMedium)
        Text("${license.groupId}:${license.artifactId}:${license.version}", style = MaterialTheme.typography.bodySmall)
        if (licenseName != null) {
            Text(licenseName, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
