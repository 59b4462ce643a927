/*
 * Keeps one serializable object per numbered slot in a file of the app's private folder
 * (slot 1: the reward-VIP status of the VIP screen).
 */
package app.util;

import com.q71.q71imageshome.main.Q71Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ObjectCache {
    private ObjectCache() {
    }

    private static File slotFile(int slot) {
        return new File(Q71Application.instance.getFilesDir(), "objectcache_" + slot);
    }

    /** The object stored in the slot, or null when there is none or it cannot be read. */
    public static synchronized Object load(int slot) {
        File file = slotFile(slot);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized void save(Serializable value, int slot) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(slotFile(slot)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
