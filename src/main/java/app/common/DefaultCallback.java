/*
 * The refresher used when a user-state load was started without one: nobody waits for the
 * outcome, which stays in the session (AdInitializer) for later readers.
 */
package app.common;

import app.ads.UserStateRefresher;

public final class DefaultCallback implements UserStateRefresher {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onCleared() {
    }
}
