package unnamed

/** The app's dependencies the screens' modules read: its [config] (`SessionModule2`). */
interface AppDependencies {
    val config: Any
}
