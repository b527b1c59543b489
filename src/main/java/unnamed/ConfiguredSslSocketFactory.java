/*
 * Wraps the platform's default SSL socket factory so that each socket it hands out is first tuned
 * from a SocketConfig. Cipher suite queries go straight to the default factory. Each of the five
 * createSocket overloads lets the delegate build the socket and then passes it through
 * configureSocket before returning it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class ConfiguredSslSocketFactory extends SSLSocketFactory {
  public final SSLSocketFactory delegate;

  public final SocketConfig config;

  public ConfiguredSslSocketFactory(SocketConfig config) {
    super();
    // getDefault is declared to return a plain SocketFactory, hence the cast; the delegate is
    // chosen once, at construction.
    this.delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    this.config = config;
  }

  public final Socket configureSocket(Socket socket) throws SocketException {
    // A receive buffer size of zero or less leaves the socket's own default in place; for example
    // 65536 is applied and 0 is skipped.
    if (SocketConfig.getReceiveBufferSize(config) > 0) {
      socket.setReceiveBufferSize(SocketConfig.getReceiveBufferSize(config));
    }
    // The remaining options are applied to every socket, whatever the buffer size.
    SocketConfig.applySocketOptions(config, socket);
    return socket;
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public final Socket createSocket(Socket s, String host, int port, boolean autoClose)
      throws IOException {
    // Layers TLS over the already connected socket s; autoClose decides whether closing the
    // returned socket also closes s.
    Socket socket = delegate.createSocket(s, host, port, autoClose);
    return configureSocket(socket);
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    return configureSocket(socket);
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
      throws IOException {
    Socket socket = delegate.createSocket(host, port, localHost, localPort);
    return configureSocket(socket);
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    return configureSocket(socket);
  }

  @Override
  public final Socket createSocket(
      InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket socket = delegate.createSocket(address, port, localAddress, localPort);
    return configureSocket(socket);
  }
}
