/*
 * Defines the Room table "events", with one row per event. The id defaults to 0 so that Room
 * assigns a generated key on insert, and eventId is the only nullable column.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
data class EventEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                       val eventId: String?,
                       val sentSeq: Long,
                       val priority: Int = 0,
                       val appGuid: String,
                       val visionLibVer: String,
                       val onlineFlag: Int,
                       val json: String,
                       val headerId: Long,
                       val insertedOn: Long)
