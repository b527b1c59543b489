/*
 * Registers two handlers with CompletableRegistry, one recording its value and one failing, and
 * checks that mergeHandlers gives the recorder the same Associated instance. The merged
 * Completable completes even though the other handler errors.
 */
package unnamed

import com.evtetec.api.unison.raw.Associated
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test

class CompletableRegistryTest {

    @Test
    fun everyHandlerGetsTheAssociatedDataAndAFailureStillCompletes() {
        val seen = mutableListOf<Associated>()
        val registry = CompletableRegistry()
        registry.register { value: Associated -> Completable.fromAction { seen += value } }
        registry.register { _: Associated -> Completable.error(IllegalStateException("store failed")) }
        val associated = Associated()

        registry.mergeHandlers(associated).test().assertComplete()

        // The recorder saw exactly one value, the very instance passed in.
        assertEquals(listOf(associated), seen)
    }
}
