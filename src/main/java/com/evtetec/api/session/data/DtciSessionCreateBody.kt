package com.evtetec.api.session.data

/** The body of a session create call. */
data class DtciSessionCreateBody(val account: DtciSessionAccount)
