/*
 * Recycles byte arrays within a total byte budget. Released arrays go into two lists that are kept
 * in step: one in release order for eviction and one sorted by length for lookup. obtain takes
 * from both lists, and trim drops the oldest arrays until the total fits. All three methods
 * synchronize on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    /**
     * Orders arrays by ascending length; the subtraction cannot overflow because lengths are never
     * negative.
     */
    public static final Comparator SIZE_COMPARATOR = new Comparator() {
        public int compareBySize(byte[] bArr, byte[] bArr2) {
            return bArr.length - bArr2.length;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareBySize((byte[]) obj, (byte[]) obj2);
        }
    };
    public final int sizeLimit;
    public final List recentBuffers = new ArrayList();
    public final List sizeSortedBuffers = new ArrayList(64);
    public int currentSize = 0;

    public ByteArrayPool(int i) {
        this.sizeLimit = i;
    }

    public synchronized byte[] obtain(int i) {
        for (int i2 = 0; i2 < this.sizeSortedBuffers.size(); i2++) {
            byte[] bArr = (byte[]) this.sizeSortedBuffers.get(i2);
            // The list is sorted, so the first match is the smallest array that fits, and it may
            // be longer than asked: requesting 100 bytes can return a 128-byte array.
            if (bArr.length >= i) {
                this.currentSize -= bArr.length;
                this.sizeSortedBuffers.remove(i2);
                this.recentBuffers.remove(bArr);
                return bArr;
            }
        }
        return new byte[i];
    }

    public synchronized void release(byte[] bArr) {
        if (bArr != null) {
            // An array longer than the whole limit is dropped rather than pooled.
            if (bArr.length <= this.sizeLimit) {
                this.recentBuffers.add(bArr);
                int binarySearch = Collections.binarySearch(this.sizeSortedBuffers, bArr, SIZE_COMPARATOR);
                if (binarySearch < 0) {
                    // A negative result encodes the insertion point as -(point)-1, so -3 means
                    // index 2; a non-negative result means an equal length is already there, and
                    // inserting at that index keeps the order.
                    binarySearch = (-binarySearch) - 1;
                }
                this.sizeSortedBuffers.add(binarySearch, bArr);
                this.currentSize += bArr.length;
                trim();
            }
        }
    }

    public final synchronized void trim() {
        while (this.currentSize > this.sizeLimit) {
            // Index 0 is the least recently released array, so eviction is oldest first;
            // remove(Object) on arrays matches by identity.
            byte[] bArr = (byte[]) this.recentBuffers.remove(0);
            this.sizeSortedBuffers.remove(bArr);
            this.currentSize -= bArr.length;
        }
    }
}
