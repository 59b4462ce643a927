/*
 * The login screen's shared state: whether the agreement box is ticked (checked), whether a new
 * SMS code may be requested (enabled, false while the countdown runs) and the countdown itself
 * (callback). Every login button's listener reads this one object.
 */
package login;

public final class AgreementState {
    public boolean checked;
    public boolean enabled;
    public AgreementCallback callback;

    public AgreementState(int checked) {
        this.checked = checked != 0;
    }
}
