/*
 * Holds typed references to a RoundCornerProgressBar and a TextView from one inflated layout; the
 * subclass supplies both.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public abstract class ProgressInfoBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerProgressBar progressBar;
    @NonNull
    public final TextView infoText;

    /**
     * progressBar is the third argument and infoText the fourth; the subclass passes slots 2 and 1
     * in that order.
     */
    public ProgressInfoBinding(DataBindingComponent _bindingComponent, View root,
                                  RoundCornerProgressBar progressBar, TextView infoText) {
        // A local field count of 0 means no observables are tracked.
        super((Object) _bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.infoText = infoText;
    }

}
