/*
 * Layout of the lists inside the VIP screen's scroll view (kind 0 the price list, kind 1 the
 * benefit list): a plain linear layout that leaves scrolling to the enclosing scroll view.
 */
package vip;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VipLayoutManager extends LinearLayoutManager {
    public final int kind;

    public VipLayoutManager(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
