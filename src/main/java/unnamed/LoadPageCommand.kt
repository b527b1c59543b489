/*
 * Commands for page loading: load a page by id, idle, or done.
 */
package unnamed

sealed class LoadPageCommand : ActionEvent {
    data class LoadPage(val pageId: String) : LoadPageCommand()
    object Idle : LoadPageCommand()
    object Done: LoadPageCommand()

}
