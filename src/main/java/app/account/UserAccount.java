/*
 * Builds a user record from a Bundle of string entries: identifiers, tokens and an expiry given in
 * seconds.
 */
package app.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 使用者資訊物件.<br/>
 * <small>data define in {@link Bundle}</small>
 */
public final class UserAccount {

    // region [ CONSTRUCTOR ]

    // endregion


    // region [ CONFIG ]

    /**
     * Reads an account from the given bundle; returns null when the bundle is missing or unreadable.
     */
    @Nullable
    public static UserAccount fromBundle(@Nullable final Bundle bundle) {
        UserAccount out = null;
        if (bundle != null) {
            try {
                out = new UserAccount();
                // Absent keys give null fields rather than a failure.
                out.uid = bundle.getString("uid");
                out.userName = bundle.getString("userName");
                out.accessToken = bundle.getString("access_token");
                out.refreshToken = bundle.getString("refresh_token");

                // expires_in is parsed in its own try, so a missing or non-numeric value leaves
                // expiresInMillis at 0 instead of discarding the account; "3600" becomes
                // 3,600,000.
                final var expires = bundle.getString("expires_in");
                try {
                    out.expiresInMillis = Long.parseLong(expires) * 1000;
                } catch (final Exception e) {
                    e.getMessage();
                }
            }
            catch (final Exception e) {
                // Any other failure yields null, the same result as a null bundle.
                e.printStackTrace();
                out = null;
            }
        }
        return out;
    }

    // endregion

    // region [ VARIABLES ]
    public String uid;
    public String userName;

    public String accessToken;
    public String refreshToken;
    /**
     * Milliseconds derived from the seconds value of expires_in; 0 when that value was absent or
     * unparsable.
     */
    public long expiresInMillis;

    // endregion


    // region [ PUBLIC METHODS ]

    // endregion


    // region [ OVERRIDES ]

    // endregion


    // region [ CALLBACKS ]

    // endregion


    // region [ GETTER & SETTER ]

    // endregion


    // region [ GUTS ]

    // endregion


    // region [ INNER CLASS ]

    // endregion

}
