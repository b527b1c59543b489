package unnamed

/** The state key of a based-on-interest module's recommendations. */
object BasedOnInterestState : ValueState
