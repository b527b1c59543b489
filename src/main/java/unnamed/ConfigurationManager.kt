package unnamed

/**
 * The player core's configuration: its feature values by name. Written from its implementer
 * `ConfigurationMapProvider` (the features of the loaded configuration, none before).
 */
interface ConfigurationManager {
    fun getValues(): Map<*, *>
}
