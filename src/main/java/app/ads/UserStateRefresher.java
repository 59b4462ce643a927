/*
 * Told how a user-state load ended: refresh when the signed-in user's state was loaded, onCleared
 * when the user is signed out or the load failed.
 */
package app.ads;

public interface UserStateRefresher {
    void onCleared();

    void refresh();
}
