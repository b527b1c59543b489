package com.evtetec.id.android.core.migration

/**
 * Moves what an earlier SDK version stored into this version's storage, once per upgrade.
 */
interface MigrationHandler {
    suspend fun migrate()
}
