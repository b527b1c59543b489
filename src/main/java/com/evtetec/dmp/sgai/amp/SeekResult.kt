package com.evtetec.dmp.sgai.amp

/**
 * Represents the result of a seek operation.
 */
data class SeekResult(val resultType: SeekResultType)
