package unnamed

/** A policy that is either in force or not (AlwaysFalsePolicyBase). */
abstract class PolicyBase {
    abstract fun evaluate(): Boolean
}
