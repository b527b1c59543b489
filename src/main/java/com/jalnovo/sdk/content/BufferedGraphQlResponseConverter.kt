package com.jalnovo.sdk.content

/**
 * The GraphQL plugin's converter of request models to JSON; each subclass says how it writes them.
 */
abstract class BufferedGraphQlResponseConverter {
    abstract fun <T : Any> serialize(model: T): String
}
