/*
 * Receives two values, each passed along with its own FileStore.
 */
package unnamed;

public interface FileStorePairConsumer {
   void accept(Object first, FileStore firstStore, Object second, FileStore secondStore);
}
