package com.jalnovo.sdk.internal.configuration

import unnamed.xfd

/**
 * Every parameter has a default, so JSON may omit any field.
 */
@xfd(generateAdapter = true)
data class DictionaryServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    companion object
}
