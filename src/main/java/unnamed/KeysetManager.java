package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * Edits a keyset builder. Every mutating method is synchronized on this manager.
 */
public final class KeysetManager {
 public final Keyset.Builder keysetHandle;
 
 public KeysetManager(Keyset.Builder keysetHandle) {
   this.keysetHandle = keysetHandle;
 }
 
 public synchronized KeysetManager addNewKey(KeyTemplate keyTemplate)
     throws GeneralSecurityException {
   // Keys added through this method never become primary.
   addKey(keyTemplate.getProto(), false);
   return this;
 }
 
 /**
  * Adds {@code keyTemplate} to the keyset and optionally makes it the primary key.
  *
  * @return the id of the newly added key
  */
 public synchronized int addKey(KeyTemplateProto keyTemplate, boolean asPrimary)
     throws GeneralSecurityException {
   Keyset.Key key = createKey(keyTemplate);
   // The key is added before any primary change, so the primary id always names a key already in
   // the keyset.
   keysetHandle.addKey(key);  
   if (asPrimary) {
	   keysetHandle.setPrimaryKeyId(key.getKeyId());
   }
   return key.getKeyId();
 }
 
 public synchronized KeysetHandle toKeysetHandle() {
   return KeysetHandle.fromKeyset((Keyset) keysetHandle.build());
 }
 
 /** Generates a new ID for the key. */
 public static int generateKeyId() {
   SecureRandom random = new SecureRandom();
   byte[] buffer = new byte[4]; // an int has 4 bytes.
   int result = 0;
   // Zero is rejected, so ids range from 1 to 2147483647. For example, bytes 0xFF, 0, 0, 1 give
   // 0x7F000001.
   while (result == 0) {
     random.nextBytes(buffer);
     // the top bit is cleared so the id is never negative
     result = (buffer[0] & 0x7f) << 24 | (buffer[1] & 0xff) << 16 | (buffer[2] & 0xff) << 8 | buffer[3] & 0xff;
   }
   return result;
 }
 
 /** Checks if there is a key in the keyset with the given key ID. */
 public final boolean hasKeyId(int keyId) {
   synchronized (this) {
     for (Object key : keysetHandle.getKeyList()) {
       if (((Keyset.Key) key).getKeyId() == keyId) {
         return true;
       }
     }
   }
   return false;
 }
 
 /** Returns a new key based on the given key template. */
 public final synchronized Keyset.Key createKey(KeyTemplateProto keyTemplate)
     throws GeneralSecurityException {
   KeyData keyData = Registry.keyDataFor(keyTemplate);
   int keyId = nextUnusedKeyId();
   // A template with UNKNOWN_PREFIX gets the TINK prefix. Every new key starts ENABLED.
   return (Keyset.Key) Keyset.Key.newBuilder()
		 .setKeyData(keyData)
		 .setKeyId(keyId)
		 .setStatus(KeyStatus.ENABLED)
		 .setOutputPrefixType(keyTemplate.getOutputPrefixType() == OutputPrefix.UNKNOWN_PREFIX ?
				 OutputPrefix.TINK : keyTemplate.getOutputPrefixType())	
		 .build();
 }
 
 /** @return a new, so far unused random key id */
 public final synchronized int nextUnusedKeyId() {
   int keyId;
   // Retries until the id is not already in the keyset. addKey holds the same lock, so another
   // thread cannot take the id between this check and the insert.
   do {
     keyId = generateKeyId();
   } while (hasKeyId(keyId));
   return keyId;
 }
 
 /**
  * Changes the status of the key with {@code keyId} to primary. The desired key must be enabled.
  */
 public synchronized KeysetManager setPrimary(int keyId)
     throws GeneralSecurityException {
   // The first key with this id decides the outcome. A disabled key throws and is not skipped.
   for (int i = 0; i < keysetHandle.getKeyCount(); i++) {
     Keyset.Key key = keysetHandle.getKey(i);
     if (key.getKeyId() == keyId) {
       if (key.getStatus().equals(KeyStatus.ENABLED)) {
    	   keysetHandle.setPrimaryKeyId(keyId);
           return this;
       }
       throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
     }
   }
   // Also reached when the keyset is empty.
   throw new GeneralSecurityException("key not found: " + keyId);
 }
 
 /** Constructs a KeysetManager that contains no key. */
 public static KeysetManager newKeyset() {
   return new KeysetManager(
       Keyset.newBuilder());
 }
 
 /** Constructs a KeysetManager based on the given keysetHandle. */
 public static KeysetManager fromKeysetHandle(KeysetHandle keysetHandle) {
   return new KeysetManager((Keyset.Builder) keysetHandle.getKeyset().toBuilder());
 }
}
