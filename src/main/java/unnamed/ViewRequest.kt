package unnamed

/** The sheet a view menu component is built for ([ViewMenuFactory.build] binds it into the component). */
class ViewRequest(val fragment: ViewMenuDialogFragment)
