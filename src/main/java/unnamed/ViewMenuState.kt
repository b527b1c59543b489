package unnamed

/**
 * The view menu sheet's component ([ViewMenuDialogFragment]'s): its cycle, its action and the relay
 * the sheet's actions go to.
 */
abstract class ViewMenuState : ComponentBundle()
