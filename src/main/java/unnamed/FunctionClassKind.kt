/*
 * Maps a FunctionTypeName onto the matching enum constant by its one branch per known name.
 */
package unnamed

enum class FunctionClassKind {

    Function,
    SuspendFunction,
    KFunction,
    KSuspendFunction,
    /**
     * Result of fromType for any type name other than the four matched.
     */
    UNKNOWN;

    companion object {
        fun fromType(type: FunctionTypeName) = when (type) {
            FunctionTypeName.Function -> Function
            FunctionTypeName.SuspendFunction -> SuspendFunction
            FunctionTypeName.KFunction -> KFunction
            FunctionTypeName.KSuspendFunction -> KSuspendFunction
            else -> UNKNOWN
        }
    }
}
