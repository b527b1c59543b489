/*
 * Decryption wrapper built from a keyset. When the keyset has hybrid keys it uses a monitoring
 * wrapper from MonitorRegistry, labelled hybrid_decrypt and decrypt; otherwise it uses
 * KeysetViews.EMPTY.
 */
package unnamed;

public final class HybridDecryptWrapper implements CipherWrapper {
    public final KeysetEntries keysetHandle;
    public final DecryptMonitor hybridDecrypt;

    public HybridDecryptWrapper(KeysetEntries keysetHandle0) {
        this.keysetHandle = keysetHandle0;
        this.hybridDecrypt = keysetHandle0.hasHybridKeys() ? MonitorRegistry.getInstance().getWrapperRegistry().wrapWith(KeysetViews.fromHandle(keysetHandle0), "hybrid_decrypt", "decrypt") : KeysetViews.EMPTY;
    }
}
