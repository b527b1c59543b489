package unnamed

/**
 * A player plugin: the creation dependencies' `pluginHelpers` (`PlaybackLoader` reads them as
 * `FeatureProvider`s, `AppDependenciesModule` lists `NonceFeatureProvider` as one). Its calls are in
 * files still out of the build, and come with them.
 */
interface FeatureProvider
