/*
 * Holds one UDP socket bound to a local port; callers block in read or receive for datagrams, send
 * to any address, and close it, which also sets the flag isClosed reports.
 */
package com.beldebex.coala.network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;

public class UDPConnection {
    private boolean isClosed = false;
    private DatagramSocket connection;

    public UDPConnection(Integer port) throws SocketException {
        connection = new DatagramSocket(null);
        try {
            connection.bind(new InetSocketAddress(port));
        } catch (SocketException e) {
            // A failed bind closes the socket before rethrowing, so no unbound socket is left
            // open.
            connection.close();
            throw e;
        }
    }

    public byte[] read() throws IOException {
        DatagramPacket inPacket = receive();
        // Copies only the received bytes, so a 10-byte datagram yields a 10-byte array rather than
        // the whole 4096-byte buffer.
        return Arrays.copyOfRange(inPacket.getData(), inPacket.getOffset(), inPacket.getOffset() + inPacket.getLength());
    }

    /**
     * The next datagram with the address it came from.
     */
    public DatagramPacket receive() throws IOException {
        byte[] buffer = new byte[4 * 1024];
        DatagramPacket inPacket = new DatagramPacket(buffer, buffer.length);
        connection.receive(inPacket);
        return inPacket;
    }

    public void send(byte[] data, InetSocketAddress address) throws IOException {
        connection.send(new DatagramPacket(data, data.length, address));
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void close() {
        isClosed = true;
        connection.close();
    }
}
