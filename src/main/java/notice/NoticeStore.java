/*
 * What the user did with the update notice, kept as noticeupdate.json in the notice folder:
 * showPending stays true until a version is ignored, lastVersionCode is the version ignored last.
 */
package notice;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;

import util.ActivityUtils;

public final class NoticeStore {
    private static NoticeStore instance;

    public boolean showPending = true;
    public int lastVersionCode;

    public NoticeStore() {
    }

    public static synchronized NoticeStore getInstance() {
        if (instance == null) {
            NoticeStore stored = null;
            try {
                File file = new File(ActivityUtils.noticeDir, "noticeupdate.json");
                if (file.exists()) {
                    try (FileReader reader = new FileReader(file)) {
                        stored = new Gson().fromJson(reader, NoticeStore.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = stored != null ? stored : new NoticeStore();
        }
        return instance;
    }
}
