package unnamed

/**
 * ### ControllerHolder
 *
 * Small value holder carrying a reference to a playback controller and
 * a label. Its type descriptor is exposed through [type].
 */
class ControllerHolder : ZsdSubtype {

    /**
     * ### Type
     *
     * The type descriptor for this subtype, derived from its [kotlin.reflect.KClass].
     */
    override val type: TypeDescriptor
        get() = typeDescriptor

    /**
     * ### Controller
     *
     * The playback controller being held. Null until one is set.
     */
    var controller: PlaybackController? = null

    /**
     * Null until set, and set separately from controller, so either may be null without the other.
     */
    var label: String? = null

    /**
     * ### Companion
     *
     * Companion providing the cached [TypeDescriptor] for this class,
     * created once and shared by all instances.
     */
    companion object {
        /**
         * Built once per class load, so every holder's type returns this same instance.
         */
        private val typeDescriptor =
            TypeDescriptor(ControllerHolder::class)
    }
}
