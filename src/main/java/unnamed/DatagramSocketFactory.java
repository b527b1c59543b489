/*
 * Abstracts the creation of UDP sockets and packets, either unaddressed from a byte array or
 * addressed to a host and port.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface DatagramSocketFactory {
    DatagramPacket createPacket(byte[] data);

    DatagramPacket createPacketTo(byte[] data, InetAddress address, int port);

    DatagramSocket createSocket() throws SocketException;
}
