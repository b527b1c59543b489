/*
 * Declares an empty sealed class, so its subclasses can only be declared in this same package and
 * module.
 */
package unnamed

sealed class AbstractNoOpBase
