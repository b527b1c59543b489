package unnamed

/**
 * The view menu sheet's component ([ViewMenuDialogFragment]'s): its cycle, its action and the relay
 * the sheet's actions go to.
 */
abstract class ViewMenuState : ComponentBundle() {
    /** Builds the component for one sheet ([ViewMenuFactory.build]). */
    interface Builder {
        fun viewRequest(request: ViewRequest): Builder

        fun data(data: ViewMenuData): Builder

        fun build(): ViewMenuState
    }
}
