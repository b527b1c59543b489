/*
 * Keeps a per-client SWID identifier in memory, backed by local storage under a key derived from
 * the client id. Construction injects storage, then loads the stored value, or generates and
 * persists a random UUID when none is stored.
 */
package com.evtetec.id.android.core.swid

import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.storage.LocalStorage
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Controller class for SWID behaviors
 */
internal class SWIDController(identityConfig: IdentityConfig) :
    SWID {
    companion object

    /**
     * Prefixing with clientId gives each client its own storage entry, so client abc uses the key
     * abc.swid.
     */
    internal val swidKey = "${identityConfig.clientId}.swid"

    @Inject
    internal lateinit var unsecureStorage: LocalStorage

    private val swid: AtomicReference<String> = AtomicReference("")

    init {
        // Injection must come before loadFromStore, which reads unsecureStorage.
        DIDagger.component.inject(this)
        loadFromStore()
    }

    private fun loadFromStore() {
        var swidValue = unsecureStorage.get(swidKey, "", String::class.java, null).toString()
        if (swidValue.isEmpty()) {
            swidValue = generateAnonymousSWID()
        }
        swid.set(swidValue)
    }

    private fun setAndStoreSWID(swid: String) {
        unsecureStorage.put(swidKey,swid, String::class.java,null)
        this.swid.set(swid)
    }

    override fun generateAnonymousSWID(): String {
        val newSWID = UUID.randomUUID().toString()
        setAndStoreSWID(newSWID)
        return newSWID
    }

    override fun get(): String {
        return swid.get()
    }

    override fun set(swid: String) {
        this.swid.set(swid)
    }
}
