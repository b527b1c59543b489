package unnamed

/**
 * The analytics SDK's general event builder: a named event with string properties. Event groups
 * prefix their property keys ([eventPrefix]).
 */
open class PropertyBag : EventBuilder3() {

    @JvmField
    protected var eventGroup: String? = null

    @JvmField
    protected var eventPrefix: String? = null

    /** A name the integrator gives the event besides its own. */
    var customName: String? = null
        private set

    open fun setEventName(name: String?): PropertyBag {
        this.name = name ?: ""
        return this
    }

    open fun eventName(name: String?): PropertyBag = setEventName(name)

    open fun setCustomName(name: String?): PropertyBag {
        customName = name
        return this
    }

    open fun putString(label: String, value: String?): PropertyBag {
        put(label, value)
        return this
    }

    open fun putParam(key: String, value: String?): PropertyBag = putString(key, value)

    fun property(key: String, value: String?): PropertyBag = putString(key, value)
}
