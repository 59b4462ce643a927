/*
 * One 48-byte NTP message and the datagram that receives it; getTimestamp reads the 64-bit
 * timestamp stored big-endian at a byte offset (40 is the server's transmit time).
 */
package ntp;

import java.net.DatagramPacket;
import java.util.Arrays;

public final class NtpMessage {
    public final byte[] buffer = new byte[48];
    public DatagramPacket datagram;

    public NtpTimestamp getTimestamp(int offset) {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (buffer[offset + i] & 0xFFL);
        }
        return new NtpTimestamp(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NtpMessage && Arrays.equals(buffer, ((NtpMessage) obj).buffer);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(buffer);
    }
}
