package unnamed;

public abstract class ByteArrayHolder {
    public int length;
    public byte[] bytes;
}
