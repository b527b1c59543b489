package unnamed

/**
 * One entry of a component's overflow menu: the request key it answers, its action (an
 * [OverflowActions] value or a Uri to open), its title and its icon.
 */
data class OverflowComponentDetail(
    val requestKey: String,
    val action: Any,
    val titleResId: Int,
    val icon: Icon,
) {
    /**
     * The makers' compiled default-argument form: the five trailing arguments are all defaulted
     * (mask 496) by every maker and no file reads them, so they are not kept.
     */
    constructor(
        requestKey: String, action: Any, titleResId: Int, icon: Icon,
        arg4: Any?, arg5: Boolean, arg6: Any?, arg7: Any?, arg8: Any?, mask: Int, marker: Any?,
    ) : this(requestKey, action, titleResId, icon)

    /** The entry's icon: a drawable, or a drawable shown as in progress. */
    sealed class Icon {
        data class Resource(val id: Int) : Icon()
        data class Progress(val id: Int) : Icon()
    }
}
