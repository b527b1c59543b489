package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sort choice of an entity page: its label, the value it sorts by and the query parameter that carries it
 * (parcelable: the sort sheet gets its choices in its arguments).
 */
@Parcelize
data class PagingParams(val label: String, val key: String, val query: String) : Parcelable
