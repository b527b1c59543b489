/*
 * BaseTask3 subclass built on ProtoPayloadMessage's default instance; its constructor is its only
 * member.
 */
package unnamed;

public final class DefaultScheduler extends BaseTask3 implements DynamicMessage2 {

  public DefaultScheduler(WifiAdvertiseResponseStorage wifiAdvertiseResponseStorage) {
    super(ProtoPayloadMessage.getDefaultInstance());
  }
}
