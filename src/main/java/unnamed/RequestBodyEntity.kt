package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A request body kept offline until it can be sent; insertedOn is in seconds.
 */
@Entity(tableName = "request_bodies")
data class RequestBodyEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                             val json: String,
                             val insertedOn: Long)
