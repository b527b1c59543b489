package unnamed

import android.view.View

/**
 * A card layout of the legacy (view-based) feed as [ComponentCatalog] registers and hands it out per
 * card level, format and content class, or per element class: the layout to inflate and the
 * [factory] that makes the card's [CardPresenter] over the inflated view (`CardComponentFactory`
 * makes one per card and element kind).
 */
class ComponentLayout(val layoutRes: Int, val factory: (View) -> CardPresenter)
