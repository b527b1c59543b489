package com.evtetec.abcnews.cfa.model

import unnamed.xfd

/**
 * plaintext is nullable, so an empty object or a JSON null both give null.
 */
@xfd(generateAdapter = true)
data class OverrideTitle(
    val plaintext: String?
)
