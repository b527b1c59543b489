/*
 * Pushback stream that disconnects its owner's resource before it closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class TrackedPushbackInputStream
  extends PushbackInputStream
{
  public final StreamConnection owner;
  
  public TrackedPushbackInputStream(StreamConnection owner, InputStream in, int size)
  {
    // Only one byte can be pushed back into this stream, whatever size is passed.
    super(in, 1);
    this.owner = owner;
  }
  
  @Override
  public final synchronized void close()
    throws IOException
  {
    AvailabilityConnector.disconnect(owner.resource);
    super.close();
  }
}
