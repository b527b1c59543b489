/*
 * Abstract base that adds nothing to DataHolder2, so subclasses inherit its behavior unchanged.
 */
package unnamed;

public abstract class BaseDataHolder extends DataHolder2 {}
