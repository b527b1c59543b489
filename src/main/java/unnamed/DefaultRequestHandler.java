package unnamed;

public final class DefaultRequestHandler extends AbstractRequest
    implements AppStateMonitor.AppStateListener {

  // The argument is unused; the superclass always gets ProtoMessage8's default instance.
  public DefaultRequestHandler(RequestConfig requestConfig) {
    super(ProtoMessage8.defaultInstance());
  }

}
