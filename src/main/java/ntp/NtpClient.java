/*
 * Sends one SNTP client request and waits for the reply, reusing a UDP socket held in the base
 * class's open, socket and timeout fields. It builds a 48-byte request whose first byte holds mode
 * and version and whose bytes 40..47 hold the local send time in NTP format. It then receives into
 * a new NtpMessage's buffer and pairs that message with the local arrival time in an NtpResult.
 */
package ntp;

import datagram.SntpClientBase;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClient extends SntpClientBase {
	public final int version = 3;

	public final NtpResult requestTime(InetAddress address) throws IOException {
		DatagramPacket responsePacket;
		long baseMillis;
		// The socket is opened once and reused; its read timeout is applied only here, so a later
		// change to timeout does not reach an already open socket.
		if (!this.open) {
			DatagramSocket datagramSocket = new DatagramSocket();
			this.socket = datagramSocket;
			datagramSocket.setSoTimeout(this.timeout);
			this.open = true;
		}
		byte[] buffer = new byte[48];
		// mode 3 (client) in the low three bits, version in bits 3..5
		byte clearedByte = (byte) (buffer[0] & (-8));
		buffer[0] = clearedByte;
		byte modeByte = (byte) (clearedByte | 3);
		buffer[0] = modeByte;
		// For version 3 the first byte goes 0x00, then 0x03, then 0x1B (3 | 3<<3 = 3 | 24 = 27).
		byte versionByte = (byte) ((modeByte & 199) | ((this.version << 3) & 56));
		buffer[0] = versionByte;
		DatagramPacket requestPacket = new DatagramPacket(buffer, 48);
		requestPacket.setPort(123);
		requestPacket.setAddress(address);
		requestPacket.setPort(this.port);
		NtpMessage message = new NtpMessage();
		synchronized (message) {
			if (message.datagram == null) {
				byte[] messageBuffer = message.buffer;
				message.datagram = new DatagramPacket(messageBuffer, messageBuffer.length);
				message.datagram.setPort(123);
			}
			responsePacket = message.datagram;
		}
		long currentTimeMillis = System.currentTimeMillis();
		// times before the 2036 rollover count from 1900 and carry the high bit
		boolean beforeRollover = currentTimeMillis < 2085978496000L;
		if (beforeRollover) {
			baseMillis = -2208988800000L;
		} else {
			baseMillis = 2085978496000L;
		}
		long sinceBase = currentTimeMillis - baseMillis;
		long seconds = sinceBase / 1000;
		// The millisecond remainder becomes a 32-bit binary fraction once divided by 1000 below:
		// 500 ms gives 500 × 2^32 / 1000 = 0x80000000, half a second.
		long fraction = (sinceBase % 1000) * 4294967296L;
		if (beforeRollover) {
			seconds |= 2147483648L;
		}
		long ntpTime = (fraction / 1000) | (seconds << 32);
		// transmit timestamp, big-endian at offset 40
		for (int i = 7; i >= 0; i--) {
			buffer[i + 40] = (byte) (255 & ntpTime);
			ntpTime >>>= 8;
		}
		this.socket.send(requestPacket);
		// Blocks until a reply arrives or the timeout expires, which throws
		// SocketTimeoutException; the reply bytes land in message.buffer through that packet.
		this.socket.receive(responsePacket);
		long returnTimeMillis = System.currentTimeMillis();
		return new NtpResult(message, returnTimeMillis);
	}
}
