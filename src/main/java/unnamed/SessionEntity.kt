package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored payload header: the payload of a batch without its records. Its events point at it
 * through [EventEntity.headerId].
 */
@Entity(tableName = "event_groups")
data class SessionEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                         val json: String)
