/*
 * Binder interface that declares nothing beyond IInterface itself.
 */
package unnamed;

import android.os.IInterface;

public interface MetadataBinder extends IInterface {
}
