package unnamed

/** Definition of an action that can be performed on a page. */
sealed class PageAction : Event2 {

    /** Action to refresh the page with id [pageId] */
    data class RefreshPage(val pageId: String) : PageAction()

    /** No-op action*/
    object NoOp : PageAction()
}
