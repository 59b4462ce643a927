/*
 * Which picture the home cover shows: the built-in cover, one of the local pictures (by index), a
 * daily picture (by file) or the user's own picture made in the cover editor.
 */
package gallery;

import java.io.File;

public final class GalleryState {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LOCAL = 2;
    public static final int TYPE_CUSTOM = 3;
    public static final int TYPE_DAILY = 5;

    public int type = TYPE_DEFAULT;
    public int index;
    public File file;
}
