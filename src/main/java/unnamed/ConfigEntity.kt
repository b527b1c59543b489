package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored configuration value of the config service, by key.
 */
@Entity(tableName = "config")
data class ConfigEntity(@PrimaryKey val key: String, val value: String?, val updatedOn: Long)
