/*
 * Immutable pair of a received NTP message and the local time in milliseconds when it arrived.
 */
package ntp;

import java.util.Arrays;

public final class NtpResult {
	public final long timestamp;
	public final NtpMessage packet;

	public NtpResult(NtpMessage packet, long timestamp) {
		this.timestamp = timestamp;
		this.packet = packet;
	}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NtpResult.class != obj.getClass()) {
	        return false;
        }

	    NtpResult ntpResult = (NtpResult) obj;
	    if (this.timestamp != ntpResult.timestamp) {
		    return false;
	    }

	    // Equality also depends on NtpMessage.equals, which decides how two packets compare.
	    return this.packet.equals(ntpResult.packet);
    }

    @Override
    public final int hashCode() {
	    long ts = this.timestamp;
	    // The cast keeps only the low 32 bits of the timestamp before it is mixed with the hash of
	    // the packet bytes.
	    int result = 31 * ((int) ts);
	    return ((Arrays.hashCode(this.packet.buffer)) + result);
    }
}
