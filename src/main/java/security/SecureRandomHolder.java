/*
 * One shared SecureRandom for the random filler bytes of packets.
 */
package security;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();

    private SecureRandomHolder() {
    }

    public static SecureRandom get() {
        return random;
    }
}
