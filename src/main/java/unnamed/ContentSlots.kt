/*
 * Holds a key plus optional content and header slots; footer is not a constructor parameter and is
 * always set from defaultFooterSlot.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Clase para contener los slots de contenido.
 */
class ContentSlots(
    override val key: Any?,
    override val content: ((BucketMatcher, Composer, Int) -> Unit)?,
    override val header: ((BucketMatcher, Composer, Int) -> Unit)? = null
) : SlotProvider {
    override val footer: (BucketMatcher, Composer, Int) -> Unit = defaultFooterSlot()
}
