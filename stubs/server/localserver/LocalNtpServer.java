/*
 * Stand-in replacement of the time server the app asks for its trusted time (ntp.aliyun.com), for
 * the tests and the start command. It listens on UDP on 127.0.0.1 (a free port) and answers each
 * SNTP client request with a server reply (RFC 4330) that carries the time of the clock it is
 * given, this machine's clock unless a test moves it.
 */
package localserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.function.LongSupplier;

public final class LocalNtpServer {
    /** Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01. */
    private static final long EPOCH_OFFSET_SECONDS = 2208988800L;
    private static final int PACKET_SIZE = 48;
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;

    private final DatagramSocket socket;
    private final LongSupplier clock;

    private LocalNtpServer(DatagramSocket socket, LongSupplier clock) {
        this.socket = socket;
        this.clock = clock;
    }

    /** Starts a server on a free UDP port of 127.0.0.1 whose time is clock's (milliseconds since 1970). */
    public static LocalNtpServer start(LongSupplier clock) {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        } catch (SocketException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1 (UDP)", e);
        }
        LocalNtpServer server = new LocalNtpServer(socket, clock);
        Thread thread = new Thread(server::serve, "local-ntp");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public String host() {
        return socket.getLocalAddress().getHostAddress();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[PACKET_SIZE];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                long received = clock.getAsLong();
                if (request.getLength() < PACKET_SIZE || (buffer[0] & 7) != MODE_CLIENT) {
                    continue;
                }
                byte[] reply = new byte[PACKET_SIZE];
                int version = (buffer[0] >> 3) & 7;
                reply[0] = (byte) ((version << 3) | MODE_SERVER);
                reply[1] = 1; // stratum 1: a primary server with its own clock
                reply[2] = buffer[2]; // the client's poll interval
                reply[3] = (byte) -10; // precision about a millisecond (2^-10 s)
                System.arraycopy("LOCL".getBytes(StandardCharsets.US_ASCII), 0, reply, 12, 4);
                putTimestamp(reply, 16, received); // reference time
                System.arraycopy(buffer, 40, reply, 24, 8); // originate: the client's transmit time
                putTimestamp(reply, 32, received); // receive time
                putTimestamp(reply, 40, clock.getAsLong()); // transmit time
                socket.send(new DatagramPacket(reply, PACKET_SIZE, request.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Writes epoch milliseconds as a 64-bit NTP timestamp (32-bit seconds since 1900, 32-bit fraction), big-endian. */
    private static void putTimestamp(byte[] packet, int offset, long millis) {
        long seconds = (Math.floorDiv(millis, 1000L) + EPOCH_OFFSET_SECONDS) & 0xFFFFFFFFL;
        long fraction = (Math.floorMod(millis, 1000L) << 32) / 1000L;
        long value = (seconds << 32) | fraction;
        for (int i = 7; i >= 0; i--) {
            packet[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
