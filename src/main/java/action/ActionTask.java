/*
 * Base of the click handlers that carry out one task: a click runs execute().
 */
package action;

import android.view.View;

public abstract class ActionTask implements View.OnClickListener {

    public abstract void execute();

    @Override
    public void onClick(View view) {
        execute();
    }
}
