/*
 * Defines a closed set of content actions, each pairing a ComponentContent.CacheKeyPair with the
 * ValueState that handles it. Subclasses differ only in which handler they return, and several
 * share one: the four progress actions resolve to ProgressStateKey and the four download actions
 * to DownloadStateKey. Because every subclass is a data class whose only constructor property is
 * contentReference, equality depends on the concrete type plus the key pair, so UpdateProgress(k)
 * and RemoveProgress(k) are unequal even though their handlers match.
 */
package unnamed

sealed class ContentAction2 {
    /**
     * The only per-instance state an action carries; every subclass takes it as its sole
     * constructor parameter.
     */
    abstract val contentReference: ComponentContent.CacheKeyPair
    /**
     * Fixed per subclass rather than per instance: each override returns the same object or
     * INSTANCE whatever contentReference holds.
     */
    abstract val handler: ValueState

    data class UpdateProgress(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        override val handler: ValueState
            get() = ProgressStateKey
    }

    data class RemoveProgress(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        override val handler: ValueState
            get() = ProgressStateKey
    }

    data class Download(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        /**
         * Stored instead of computed like its siblings; the result is the same DownloadStateKey
         * reference.
         */
        override val handler: ValueState = DownloadStateKey
    }


    data class CancelDownload(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        override val handler: ValueState
            get() = DownloadStateKey
    }

    data class DeleteDownload(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        override val handler: ValueState
            get() = DownloadStateKey
    }


    data class UpdateDownload(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2() {
        override val handler: ValueState
            get() = DownloadStateKey
    }

    /**
     * AddFollow, RemoveFollow and UpdateFollow all resolve to FollowingKey, so code that routes on
     * handler alone cannot tell them apart without checking the subtype.
     */
    data class AddFollow(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = FollowingKey
    }
    data class RemoveFollow(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = FollowingKey
    }

    data class UpdateFollow(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = FollowingKey
    }

    /**
     * The three bookmark actions share NoopHandler.INSTANCE rather than having a key of their own.
     */
    data class AddBookmark(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
        get() = NoopHandler.INSTANCE
    }

    data class RemoveBookmark(override val contentReference: ComponentContent.CacheKeyPair) :ContentAction2(){
        override val handler: ValueState
            get() = NoopHandler.INSTANCE
    }

    data class UpdateBookmark(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = NoopHandler.INSTANCE
    }

    /**
     * Kept apart from the follow actions: count changes go to FollowingCountReducer, not
     * FollowingKey.
     */
    data class UpdateFollowingCount(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = FollowingCountReducer
    }

    data class UpdatePlayerSchedule(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = SharedInstanceFactory.INSTANCE
    }

    /**
     * Shares ProgressStateKey with UpdateProgress and RemoveProgress.
     */
    data class MarkProgressCompleted(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = ProgressStateKey
    }

    data class UpdatePlayback(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = PlaybackReducer
    }

    data class UpdateInterestBasedRecommendation(override val contentReference: ComponentContent.CacheKeyPair) :
        ContentAction2(){
        override val handler: ValueState
            get() = RecommendationReducer
    }

    /**
     * BaseAction is not sealed itself and declares no members, so classes extending it must supply
     * both contentReference and handler and are not confined to this file, and a when over
     * ContentAction2 needs a BaseAction branch to stay exhaustive.
     */
    abstract class BaseAction : ContentAction2()
}
