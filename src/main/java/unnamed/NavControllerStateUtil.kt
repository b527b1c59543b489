package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.node.Ref
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import java.lang.reflect.Field

// Reflectively clears the navigator state and back stack that NavController would otherwise restore.
fun clearNavigationRestoreState(controller: NavHostController) {
    // Setting these private fields to null stops the controller restoring them; absent fields are
    // skipped.
    findDeclaredField(NavController::class.java, "navigatorStateToRestore")?.let {
        it.isAccessible = true
        it.set(controller, null)
    }
    findDeclaredField(NavController::class.java, "backStackToRestore")?.let {
        it.isAccessible = true
        it.set(controller, null)
    }
}

/**
 * Any failure, such as a missing field, gives null instead of throwing.
 */
fun findDeclaredField(owner: Class<*>, name: String): Field? = try {
    owner.getDeclaredField(name)
} catch (e: Throwable) {
    null
}

/**
 * A null value saves as an empty string and restores as that, not null.
 */
private val StringRefSaver = androidx.compose.runtime.saveable.Saver<Ref<String>, Any>(
    save = { it.value ?: "" },
    restore = { createStringRef(it as String) },
)

fun createStringRef(value: String): Ref<String> {
    val r = Ref<String>()
    r.value = value
    return r
}

/**
 * Returns a CacheScope holding the saved key (or the current one if none was saved) and the
 * current key derived from the given list.
 */
@Composable
fun rememberSectionsControl(list: ImmutableList<*>): CacheScope {
    // Key that survives recompositions but not process death
    val key = remember(list) { "${list.hashCode()}" }
    val ref = rememberSaveable(Unit, saver = StringRefSaver) { createStringRef(key) }

    // Updates after composition, so this pass still returns the previous key as saved.
    LaunchedEffect(key) { ref.value = key }

    return CacheScope(ref.value ?: key, key)
}
