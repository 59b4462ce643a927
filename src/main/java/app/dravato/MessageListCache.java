/*
 * Holds one process-wide message list for the current user name, loaded on the first getList and
 * replaced only by reload, so later database changes appear only after reload runs.
 */
package app.dravato;

import android.content.Context;

import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import java.util.ArrayList;
import java.util.List;

import options.OptionKeys;

public final class MessageListCache {
    public static final MessageListCache INSTANCE = new MessageListCache();


    public ArrayList cachedList;

    public final List getList(Context ctx) {
        if (this.cachedList == null) {
            this.cachedList = Q71DravaTo.getInstance(ctx).messageDao().getMessages(OptionKeys.getUserName(ctx));
        }
        return this.cachedList;
    }

    public final void reload(Context ctx) {
        this.cachedList = Q71DravaTo.getInstance(ctx).messageDao().getMessages(OptionKeys.getUserName(ctx));
    }
}
