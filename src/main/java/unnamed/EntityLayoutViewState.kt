/*
 * Describes what an entity layout screen shows: a layout key, a load state that moves through
 * loading, error or loaded, an optional personalization toast and an optional title. A loaded
 * state carries the header, sections, selected section and dialog visibility. Each toast state
 * pairs a content action with a lifecycle status.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * View state of an entity layout.
 */
data class EntityLayoutViewState(
    val layoutIdentifier: SearchNavKey,
    val state: LoadState,
    val toast: PersonalizationState? = null,
    val title: String? = null,
) : EventPayload2 {
    sealed class ViewVisibility {
        data object Hide : ViewVisibility()
        data class Show(val componentData: FeedLead) : ViewVisibility()
    }

    /**
     * State of the entity.
     */
    sealed class LoadState {
        data object Loading : LoadState()
        /**
         * Because the attempt count is part of the state, two errors with different counts are
         * unequal.
         */
        data class Error(val attempts: Int) : LoadState()
        data class Loaded(
            val type: Layout.LayoutType,
            val header: FeedLead? = null,
            val sections: ImmutableList<Section>,
            val selectedSectionIndex: Int,
            val downloadDialog: ViewVisibility = ViewVisibility.Hide,
            val permissionDialogState: PermissionDialogState = PermissionDialogState.DISMISSED,
        ) : LoadState()
    }

    sealed class PersonalizationState {
        abstract val action: ContentAction2
        /**
         * Package-qualified because inside this class the name LoadState resolves to the nested
         * sealed class above.
         */
        abstract val actionLifecycle: unnamed.LoadState

        data class PersonalizationStart(
            override val action: ContentAction2,
            override val actionLifecycle: unnamed.LoadState = unnamed.LoadState.Loading,
        ) : PersonalizationState()

        data class PersonalizationSuccess(
            val source: FeedLead,
            override val action: ContentAction2,
            override val actionLifecycle: unnamed.LoadState = unnamed.LoadState.Success,
        ) : PersonalizationState()

        data class PersonalizationError(
            override val action: ContentAction2,
            override val actionLifecycle: unnamed.LoadState = unnamed.LoadState.Failure(),
        ) : PersonalizationState()

        data class PersonalizationCancelled(
            override val action: ContentAction2,
            override val actionLifecycle: unnamed.LoadState = unnamed.LoadState.Idle,
        ) : PersonalizationState()
    }
}
