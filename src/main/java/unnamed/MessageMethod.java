package unnamed;

/**
 * Keys identifying the method used to access or manipulate fields in a generated message.
 */
public enum MessageMethod {
  /** Gets the in-memory memoized value for {@code isInitialized}. */
  GET_MEMOIZED_IS_INITIALIZED,
  /** Sets the in-memory memoized value for {@code isInitialized}. */
  SET_MEMOIZED_IS_INITIALIZED,
  /** Builds the message info. */
  BUILD_MESSAGE_INFO,
  /** Creates a new mutable instance of the message. */
  NEW_MUTABLE_INSTANCE,
  /** Creates a new builder for the message. */
  NEW_BUILDER,
  /** Retrieves the default instance of the message. */
  GET_DEFAULT_INSTANCE,
  /** Retrieves the parser for the message. */
  GET_PARSER,
}
