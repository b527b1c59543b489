package unnamed

/**
 * The text a feed shows for a personalization action in a load state (bookmark added, following
 * failed, download started, ...), or null for none; `FollowMessageFormatter` reads it from the
 * string resources. Its callers also name it `LabelResolver` (`resolve`), and call it as
 * `mapToText` and `invoke`.
 */
interface ServiceInstance {
    fun format(action: ContentAction2, loadState: LoadState): String?
}
