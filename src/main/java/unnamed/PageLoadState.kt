/*
 * Page loading actions: idle, initialization from settings, loading by page id, or an extensible
 * Other case.
 */
package unnamed

internal sealed class PageLoadState : UiAction {

    object Idle : PageLoadState()

    data class Initialize(val settingsResponse: SettingsResponse) : PageLoadState()

    data class LoadPage(val pageId: String) : PageLoadState()

    abstract class Other : PageLoadState()
}
