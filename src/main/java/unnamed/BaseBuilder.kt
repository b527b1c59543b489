/*
 * Declares chainable setters that return BaseBuilder; self is final and returns this, so
 * subclasses cannot change it.
 */
package unnamed

abstract class BaseBuilder : KotlinType() {
    abstract fun withValue(foregroundTextColor: ClassifierResolver): BaseBuilder
    abstract fun withFlag(hasForegroundPadding: Boolean): BaseBuilder
    abstract fun withOptions(foregroundContentPadding: MemberScope): BaseBuilder
    final override fun self(): BaseBuilder {
        return this
    }
}
