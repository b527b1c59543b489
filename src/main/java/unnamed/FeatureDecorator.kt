package unnamed

/**
 * A layer that a composed home tab's content is wrapped in (DecoratedHomeTab and the other
 * decorated tabs wrap their content in one layer per decorator).
 */
interface FeatureDecorator
