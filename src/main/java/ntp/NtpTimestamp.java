/*
 * Wraps a raw 64-bit NTP timestamp, with seconds in the high 32 bits and a binary fraction in the
 * low 32 bits. It provides value-based ordering, equality and hashing, a fixed-width hex text
 * form, and a static conversion to Java epoch milliseconds.
 */
package ntp;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public final class NtpTimestamp implements Serializable, Comparable {
	public final long value;
	public SimpleDateFormat dateFormat;

	public NtpTimestamp(long value) {
		this.value = value;
	}

	// converts a 64-bit NTP value (seconds.fraction) to Java milliseconds
	public static long toNtpMillis(long ntpValue) {
		long seconds = ntpValue >>> 32;
		double fraction = ntpValue & 0xffffffffL;
		// A clear top seconds bit selects the 2036 base and a set bit selects the 1900 base; a
		// fraction of 0x80000000 adds round(2147483648 × 1000 / 2^32) = 500 ms.
		return (seconds & 0xffffffffL) * 1000L + ((seconds & 0x80000000L) == 0L ? 2085978496000L : -2208988800000L)
				+ Math.round(fraction * 1000.0 / 4.294967296E09);
	}

	@Override // java.lang.Comparable
	public final int compareTo(Object obj) {
		// Compares the raw longs as signed values, so a value with its top bit set sorts before
		// one with that bit clear.
		long other = ((NtpTimestamp) obj).value;
		if (this.value < other) {
			return -1;
		}
		if (this.value == other) {
			return 0;
		}

		return 1;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (!(obj instanceof NtpTimestamp) || this.value != ((NtpTimestamp) obj).value) {
			return false;
		}
		return true;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		long current = this.value;
		return (int) (current ^ (current >>> 32));
	}

	@Override // java.lang.Object
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		long current = this.value;
		// Both halves are zero-padded to eight hex digits, so seconds 0x1A with a half-second
		// fraction prints as 0000001a.80000000.
		String seconds = Long.toHexString(current >>> 32 & 0xffffffffL);
		for (int length = seconds.length(); length < 8; length++) {
			builder.append('0');
		}
		builder.append(seconds);
		builder.append('.');
		String fraction = Long.toHexString(current & 0xffffffffL);
		for (int length = fraction.length(); length < 8; length++) {
			builder.append('0');
		}
		return builder.append(fraction).toString();
	}

}
