package com.evtetec.dmp.sgai.model

/** Where an insertion point plays, from the recipe's placement (`toInsertionPointType`). */
enum class InsertionPointType {
    PRE_ROLL,
    BUMPER,
    MID_ROLL,
}
