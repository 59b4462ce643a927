/*
 * The SMS code countdown of the login screen: 60 seconds in which the send button shows the
 * seconds left; at the end the button reads "获取" again and a new code may be requested.
 */
package login;

import android.os.CountDownTimer;

import app.binding.LoginIncludeBinding;

public final class AgreementCallback extends CountDownTimer {
    public final AgreementState state;
    public final LoginIncludeBinding binding;

    public AgreementCallback(AgreementState state, LoginIncludeBinding binding) {
        super(60000L, 1000L);
        this.state = state;
        this.binding = binding;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        binding.sendCodeButton.setText((millisUntilFinished / 1000L) + "s");
    }

    @Override
    public void onFinish() {
        state.enabled = true;
        binding.sendCodeButton.setText("获取");
    }
}
