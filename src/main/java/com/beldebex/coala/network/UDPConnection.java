package com.beldebex.coala.network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UDPConnection {
    private boolean isClosed = false;
    private DatagramSocket connection;

    public UDPConnection(Integer port) throws SocketException {
        connection = new DatagramSocket(null);
        connection.bind(new InetSocketAddress(port));
    }

    public byte[] read() throws IOException {
        byte[] buffer = new byte[4 * 1024];
        DatagramPacket inPacket = new DatagramPacket(buffer, buffer.length);
        try {
            connection.receive(inPacket);
        } catch (IOException e) {
            throw e;
        }
        return inPacket.getData();
    }
}
