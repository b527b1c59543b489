/*
 * Abstract class that declares no members, so it can only be extended.
 */
package unnamed;

public abstract class EmptyBase14 {}
