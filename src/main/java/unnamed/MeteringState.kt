/*
 * Content access is either unrestricted or limited, which means exhausted or with a remaining
 * count.
 */
package unnamed

sealed class MeteringState {
    object Unrestricted : MeteringState()
    sealed class Limited : MeteringState() {
        object Exhausted : MeteringState.Limited()
        data class ContentMetering(val remaining: Int) : MeteringState.Limited()
    }
}
