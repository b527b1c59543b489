package com.evtetec.id.android.model

/**
 * AgeBand model represents the age band the user's current age is associated with.
 */
enum class AgeBand(val value: String) {
    ADULT("ADULT"),
    TEEN("TEEN"),
    CHILD("CHILD");

    companion object {
        /**
         * Gets the AgeBand enum entry for this ageBand, falling back to ADULT.
         */
        fun fromString(ageBand: String?): AgeBand {
            // Comparison is case-sensitive, so "child", null or any unknown value yields ADULT.
            return when {
                ageBand == CHILD.value -> CHILD
                ageBand == TEEN.value -> TEEN
                else -> ADULT
            }
        }
    }
}
