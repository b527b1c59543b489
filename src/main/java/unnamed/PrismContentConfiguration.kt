/*
 * Parcelable, Compose-stable pairing of a group layout style with an optional item width.
 */
package unnamed

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class PrismContentConfiguration(
  val groupStyle: LayoutConfig,
  val itemWidth: PrismItemWidth? = null,
) : Parcelable
