package com.evtetec.api.session

import io.reactivex.Completable

/** Moves what was kept under the previous session token to the session of the signed-in account. */
interface MigrateApi {
    fun migrate(apiKey: String, authorization: String, previousToken: String): Completable
}
