package unnamed

/** The state key of an interest module's followed interests. */
object InterestModuleState : ValueState
