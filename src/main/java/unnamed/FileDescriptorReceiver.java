/*
 * Binder interface with one call that hands a ParcelFileDescriptor to the receiving side.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface FileDescriptorReceiver extends IInterface {
    void receiveFileDescriptor(ParcelFileDescriptor fd);
}
