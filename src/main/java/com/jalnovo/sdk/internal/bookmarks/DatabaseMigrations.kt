/*
 * Supplies Room with its migrations. The single step takes the bookmarks table from version 1 to
 * 2, adding ccDefault as non-null with default 0 and ccMedia as nullable.
 */
package com.jalnovo.sdk.internal.bookmarks

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DatabaseMigrations {
    fun fetch(): Array<Migration> = arrayOf(
        Migration1to2()
    )

    class Migration1to2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // setting default values and nullability for these fields
            database.execSQL("ALTER TABLE bookmarks ADD COLUMN ccDefault INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE bookmarks ADD COLUMN ccMedia INTEGER DEFAULT NULL")
        }
    }
}
