/*
 * Passes the owning PlayerState's playbackError to an EventListener3, reading the error when
 * writeTo runs rather than at construction.
 */
package unnamed;

public final class ProtoWriter implements ValueConsumer2 {
  public final PlayerState owner;

  public ProtoWriter(PlayerState state) {
    owner = state;
  }

  @Override
  public final void writeTo(Object obj) {
    obj = (EventListener3) obj;
    int flags = BuildConstants.FLAGS;
    ((EventListener3) obj).onPlaybackError(owner.playbackError);
  }

}
