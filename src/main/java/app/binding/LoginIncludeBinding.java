/*
 * Binding for the login form included by the login and VIP screens: phone and code inputs, the send-code and login
 * buttons, the agreement check row and the other login choices.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the eleven views of the login form: the two inputs, the send-code
 * control, the login row, the agreement row with its check image and text, and four other login
 * rows. The references are fixed at construction and exposed as public final fields, so screens
 * can read input and attach listeners directly. Whatever extends this class must find the views
 * and pass them to the protected constructor in parameter order. This class looks nothing up and
 * binds nothing itself.
 */
public abstract class LoginIncludeBinding extends ViewDataBinding {
  public final EditText phoneInput;
  public final EditText codeInput;
  public final TextView sendCodeButton;
  public final LinearLayoutCompat loginButton;
  public final LinearLayoutCompat agreementCheckArea;
  public final ImageView agreementCheckbox;
  public final TextView agreementText;
  public final LinearLayoutCompat authLoginButton;
  public final LinearLayoutCompat qqLoginButton;
  public final LinearLayoutCompat quickLoginButton;
  public final LinearLayoutCompat accountLoginButton;

  /**
   * Each parameter is stored in the field of the same name. Seven of the parameters share the
   * LinearLayoutCompat type, and nothing checks them, so passing two of them in the wrong order
   * swaps those controls without any error.
   */
  protected LoginIncludeBinding(DataBindingComponent bindingComponent, View root, EditText phoneInput, EditText codeInput, TextView sendCodeButton, LinearLayoutCompat loginButton, LinearLayoutCompat agreementCheckArea, ImageView agreementCheckbox, TextView agreementText, LinearLayoutCompat authLoginButton, LinearLayoutCompat qqLoginButton, LinearLayoutCompat quickLoginButton, LinearLayoutCompat accountLoginButton) {
    // The zero tells the base binding that there are no observable fields, so it keeps no
    // observers for data changes.
    super((Object) bindingComponent, root, 0);
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.loginButton = loginButton;
    this.agreementCheckArea = agreementCheckArea;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.authLoginButton = authLoginButton;
    this.qqLoginButton = qqLoginButton;
    this.quickLoginButton = quickLoginButton;
    this.accountLoginButton = accountLoginButton;
  }
}
