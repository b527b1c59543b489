package com.evtetec.api.session.data

/** A session the service created or renewed; [value] is its token. */
data class DtciSession(val value: String)
