package com.evtetec.id.android.core.configuration

/**
 * Exception type that passes only a message to its superclass.
 */
class InvalidLanguageFormat(message: String) : Exception(message)
