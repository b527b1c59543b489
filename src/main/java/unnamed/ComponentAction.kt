/*
 * Pairs a navigation action with its feed data; the secondary constructor wraps a bare Uri in an
 * untitled Action, and uri reads through to it.
 */
package unnamed

import android.net.Uri

data class ComponentAction(
	val action: ComponentAction.Action,
	val componentData: FeedLead,
	val eventDetail: String? = null
) {
	constructor(uri: Uri, componentData: FeedLead, eventDetail: String? = null) : this(
		Action(uri = uri),
		componentData,
		eventDetail
	)

	val uri: Uri
		get() = action.uri

	data class Action(
		val title: String? = null,
		val uri: Uri
	)
}
