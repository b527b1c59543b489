/*
 * Declares a Room database holding one entity, ConfigEntity, at schema version 1, without
 * exporting its schema.
 */
package com.evtetec.data.config_service.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ConfigEntity

@Database(entities = [ConfigEntity::class], version = 1, exportSchema = false)
abstract class DatabaseBuilder : RoomDatabase()
