/*
 * Click handler for the finish screen, with the action picked by mode. Modes 0 and 1 swap between
 * the alternate layout and the rename/save pair. Mode 2 releases the shared pending bitmap and
 * closes the screen, and any other value shares the saved image file. Sharing goes through
 * FileProvider, so imagePath must lie in a folder exposed by the provider with this authority;
 * otherwise getUriForFile throws and the exception is only printed.
 */
package app.panel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.q71.q71imageshome.controlpanel.ControlPanelAty_Finish;

import java.io.File;

import app.ui.AppGlobals;

public final class FinishActionClickListener implements View.OnClickListener {
    public final ControlPanelAty_Finish activity;
    public final int mode;

    public FinishActionClickListener(ControlPanelAty_Finish atyFinish, int mode) {
        this.mode = mode;
        this.activity = atyFinish;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 hides the tool row and the path row and shows the alternate row; mode 1 undoes
            // exactly this.
            case 0:
                LinearLayout renameLayout = activity.binding.fourthLayout;
                renameLayout.setVisibility(View.GONE);
                LinearLayout saveLayout = activity.binding.sixthLayout;
                saveLayout.setVisibility(View.GONE);
                activity.binding.eighthLayout.setVisibility(View.VISIBLE);
                break;
                
            case 1:
                activity.binding.eighthLayout.setVisibility(View.GONE);
                activity.binding.fourthLayout.setVisibility(View.VISIBLE);
                activity.binding.sixthLayout.setVisibility(View.VISIBLE);
                break;
                
            case 2:
                // recycle frees the bitmap's pixels, so the field is nulled right after; later
                // readers of AppGlobals.pendingBitmap see null instead of a recycled bitmap.
                AppGlobals.pendingBitmap.recycle();
                AppGlobals.pendingBitmap = null;
                activity.finish();
                break;
                
            default:
                ControlPanelAty_Finish atyFinish = this.activity;
                try {
                    Context context = atyFinish;
                    String authority = "com.q71.q71imageshome.q71fileprovider";
                    File file = new File(atyFinish.imagePath);
                    Uri uri = FileProvider.getUriForFile(context, authority, file);
                    
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    
                    // Wrapping in a chooser makes the system always show the app list, even if the
                    // user has a default app for this action.
                    atyFinish.startActivity(Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    // Any failure, such as a path outside the provider's folders, is only printed;
                    // the screen stays open and shows no message.
                    e.printStackTrace();
                }
                break;
        }
    }
}
