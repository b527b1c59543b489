package unnamed;

/** Accepts bytes from a range of a buffer. */
public abstract class ByteSink {

  public abstract void write(byte[] buffer, int offset, int length);
}
