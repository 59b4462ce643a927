/*
 * Click handler that finishes the AppCompatActivity at the end of Q71Application.pendingList and
 * then removes that entry. The list works as a stack whose top is popped on each click.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.q71.q71imageshome.main.Q71Application;

public final class FinishLastActivityListener implements View.OnClickListener {

    private final int mode;

    public FinishLastActivityListener(int mode) {
        this.mode=mode;
    }

    @Override
    public final void onClick(View v) {
        // Every mode finishes the most recently added activity and drops it from the list
        switch (mode) {
            case 0:
                ((AppCompatActivity) Q71Application.pendingList.get(Q71Application.pendingList.size()-1)).finish();
                // Removing at size()-1 after finish pops the same entry that was just finished. A
                // list of three therefore drops to two, and the next click reaches the entry
                // below.
                Q71Application.pendingList.remove(Q71Application.pendingList.size()-1);
                break;
            case 1:
                ((AppCompatActivity) Q71Application.pendingList.get(Q71Application.pendingList.size()-1)).finish();
                Q71Application.pendingList.remove(Q71Application.pendingList.size()-1);
                break;
            default:
                ((AppCompatActivity) Q71Application.pendingList.get(Q71Application.pendingList.size()-1)).finish();
                Q71Application.pendingList.remove(Q71Application.pendingList.size()-1);
                break;
        }
    }

}
