package unnamed

/** The data a view menu component is built with ([ViewMenuFactory.build] binds it into the component). */
class ViewMenuData
