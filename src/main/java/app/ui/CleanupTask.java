/*
 * Background clean-up when the main screen starts (kind 0): the working image folder
 * (imgstorage/process) is cleared of the files that earlier editing sessions left there more than
 * a day ago; newer files (a photo just taken, an edit in progress) stay.
 */
package app.ui;

import com.q71.q71imageshome.main.Q71Application;

import java.io.File;

public final class CleanupTask implements Runnable {
    public final int kind;

    public CleanupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        try {
            Q71Application.initDirectories();
            File[] files = Q71Application.processDir == null ? null : Q71Application.processDir.listFiles();
            if (files == null) {
                return;
            }
            long cutoff = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
            for (File file : files) {
                if (file.isFile() && file.lastModified() < cutoff) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
