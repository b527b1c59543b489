package com.evtetec.dmp

/**
 * External identification details of a program.
 *
 * @param pccAiringId the PCC airing identifier
 */
data class ProgramExternalId(
    val pccAiringId: String
)
