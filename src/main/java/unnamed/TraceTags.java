package unnamed;

public abstract class TraceTags {
  /**
   * HTTP_URL: The URL that was requested.
   */
  public static final MessageException HTTP_URL = new MessageException("http.url");

  /**
   * HTTP_STATUS_CODE: The HTTP status code of a response to an HTTP client request.
   */
  public static final IntTag HTTP_STATUS_CODE = new IntTag("http.status_code");

  /**
   * HTTP_METHOD: The HTTP method used to make a request.
   */
  public static final MessageException HTTP_METHOD = new MessageException("http.method");

  /**
   * PEER_IPV4: The IPv4 address of the remote host in dotted-decimal format, e.g. {@code 192.168.0.1}
   */
  public static final IpV4Tag PEER_IPV4 = new IpV4Tag("peer.ipv4");

  /**
   * PEER_IPV6: The IPv6 address of the remote host in RFC 5952 format, e.g. {@code FE80::0202:B3FF:FE1E:8329}
   */
  public static final MessageException PEER_IPV6 = new MessageException("peer.ipv6");

  /**
   * PEER_SERVICE: The service name of the remote endpoint for the peering relationship.
   */
  public static final MessageException PEER_SERVICE = new MessageException("peer.service");

  /**
   * PEER_HOSTNAME: This might be a host name, or a raw IP address.
   */
  public static final MessageException PEER_HOSTNAME = new MessageException("peer.hostname");

  /**
   * PEER_PORT: The remote port of the peering relationship.
   */
  public static final IntTag PEER_PORT = new IntTag("peer.port");

  /**
   * SAMPLING_PRIORITY: Setting a sampling priority to a positive integer is a signal that the trace is important and should be sampled (kept). Setting a value of 0 or below means the trace should not be sampled.
   */
  public static final IntTag SAMPLING_PRIORITY = new IntTag("sampling.priority");

  /**
   * SPAN_KIND: Denotes the relationship of a span with a parent. In an RPC scenario a client would have a SPAN_KIND_RPC_CLIENT while a server would reference its parent with SPAN_KIND_RPC_SERVER.
   */
  public static final MessageException SPAN_KIND = new MessageException("span.kind");

  /**
   * COMPONENT: The software package, framework, library, or module that generated the associated Span. E.g., "grpc", "express", "mysql".
   */
  public static final MessageException COMPONENT = new MessageException("component");

  /**
   * ERROR: Marks a span as containing an error. Value is a boolean.
   */
  public static final BooleanTag ERROR = new BooleanTag("error");

  /**
   * DB_TYPE: The tag to look for database system type in the span.
   */
  public static final MessageException DB_TYPE = new MessageException("db.type");

  /**
   * DB_INSTANCE: The name of the database being connected to.
   */
  public static final MessageException DB_INSTANCE = new MessageException("db.instance");

  /**
   * DB_USER: The name of a user being used to connect to the database.
   */
  public static final MessageException DB_USER = new MessageException("db.user");

  /**
   * DB_STATEMENT: The database statement that has been executed.
   */
  public static final MessageException DB_STATEMENT = new MessageException("db.statement");

  /**
   * MESSAGE_BUS_DESTINATION: The name of the message queue or topic that a message is sent to or delivered from.
   */
  public static final MessageException MESSAGE_BUS_DESTINATION = new MessageException("message_bus.destination");
}
