/*
 * Declares an empty sealed base type whose direct subclasses are fixed at compile time.
 */
package unnamed

sealed class BaseType
