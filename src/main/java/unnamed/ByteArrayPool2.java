/*
 * Adapts byte arrays to the array-pool contract by allocating a new array for each request and
 * reporting an array's length as its size, with an element size of 1.
 */
package unnamed;

public final class ByteArrayPool2 implements ArrayPool {
    @Override
    public int getArrayLength(Object array) {
        return sizeOf((byte[]) array);
    }

    @Override
    public int getArrayBufferSize() {
        return 1;
    }

    @Override
    public byte[] newArray(int bufferSize) {
        return new byte[bufferSize];
    }

    public int sizeOf(byte[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
