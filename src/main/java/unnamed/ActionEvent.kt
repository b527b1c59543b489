package unnamed

/**
 * Marker of an MVI intent: what a view sends into its cycle (a click, a query, a lifecycle step).
 */
interface ActionEvent
