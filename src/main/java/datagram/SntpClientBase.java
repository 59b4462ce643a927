/*
 * The UDP socket state of an SNTP client: whether the socket is open, the socket, the receive
 * timeout in milliseconds given to it when it opens, and the server's port (123 unless set).
 */
package datagram;

import java.net.DatagramSocket;

public abstract class SntpClientBase {
    public boolean open;
    public DatagramSocket socket;
    public int timeout;
    public int port = 123;
}
