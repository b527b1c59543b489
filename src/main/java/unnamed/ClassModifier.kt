/*
 * Reduces a class's three modifier flags to one modifier.
 */
package unnamed

enum class ClassModifier {
  FINAL, SEALED, OPEN, ABSTRACT;

  companion object {
    fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): ClassModifier {
      // Checks run in a fixed priority; sealed and abstract both true gives SEALED, and no flag
      // gives FINAL.
      return when {
        isSealed -> SEALED
        isAbstract -> ABSTRACT
        isOpen -> OPEN
        else -> FINAL
      }
    }
  }
}
