package unnamed;

// Methods: void bitReader(BitReader2 bitReader)
public interface ResultCallback8 {
    /**
     * Single abstract method, so a lambda can implement this callback.
     */
    void bitReader(BitReader2 bitReader2);
}
