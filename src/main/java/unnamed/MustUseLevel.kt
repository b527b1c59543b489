/*
 * Names three levels, ending with Unspecified; the companion is empty.
 */
package unnamed

enum class MustUseLevel {
    MustUse,
    ExplicitlyIgnorable,
    Unspecified;

    companion object
}
