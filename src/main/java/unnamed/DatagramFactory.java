/*
 * Creates UDP packets that span the whole byte array, either unaddressed or addressed to a host
 * and port, and sockets bound to any free local port.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public final class DatagramFactory implements DatagramSocketFactory {

    @Override
    public DatagramPacket createPacket(byte[] data) {
        // Throws NullPointerException for a null array before any packet is built.
        data.getClass();
        return new DatagramPacket(data, data.length);
    }

    @Override
    public DatagramPacket createPacketTo(byte[] data, InetAddress inetAddress, int i) {
        data.getClass();
        inetAddress.getClass();
        return new DatagramPacket(data, data.length, inetAddress, i);
    }

    @Override
    public DatagramSocket createSocket() throws SocketException {
        return new DatagramSocket();
    }
}
