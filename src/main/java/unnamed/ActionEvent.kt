package unnamed

/**
 * An MVI intent under the name its view-side callers use: what a view sends into its cycle.
 */
interface ActionEvent : MviAction
