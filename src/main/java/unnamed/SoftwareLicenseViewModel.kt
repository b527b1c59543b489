/*
 * Starts loading as soon as it is constructed and exposes the result as a read-only state flow.
 * Loading runs in two steps on the given dispatcher: read the whole asset as text, then parse it
 * through parseOpenLicenses. Any failure in either step, or a null or empty file name, ends in
 * Error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.softwarelicense.model.OpenLicenses
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The open-source licences screen's model: reads the licence report [licenseFileName] (a JSON
 * list of libraries) from the app's assets and holds what the screen shows.
 */
class SoftwareLicenseViewModel @JvmOverloads constructor(
    private val contextHolder: ContextHolder,
    private val moshi: Moshi,
    private val licenseFileName: String?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * The screen's three cases; Loaded carries the parsed libraries in the order the parser emits
     * them.
     */
    sealed interface State {
        object Loading : State
        data class Loaded(val licenses: List<OpenLicenses>) : State
        object Error : State
    }

    /**
     * Only this class writes the state; the screen reads it through the read-only view below.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        // Runs once per view model, so the asset is not read again on recomposition.
        load()
    }

    private fun load() {
        val fileName = licenseFileName
        // Null or empty names fail straight away without launching a coroutine.
        if (fileName.isNullOrEmpty()) {
            mutableState.value = State.Error
            return
        }
        // Tied to viewModelScope, so the work is cancelled when the model is cleared.
        viewModelScope.launch {
            // The read happens on the dispatcher, IO unless injected, and the result returns to
            // the launching context.
            val source = kotlinx.coroutines.withContext(dispatcher) {
                // A missing asset or a read error becomes null instead of being thrown.
                runCatching {
                    contextHolder.context.assets.open(fileName).bufferedReader().use { it.readText() }
                }.getOrNull()
            }
            if (source == null) {
                mutableState.value = State.Error
                return@launch
            }
            // flowOn runs the parsing upstream on the dispatcher. catch turns a parse failure into
            // Error, and each emitted list replaces the state with Loaded.
            parseOpenLicenses(source, moshi)
                .flowOn(dispatcher)
                .catch { mutableState.value = State.Error }
                .collect { licenses -> mutableState.value = State.Loaded(licenses) }
        }
    }
}
