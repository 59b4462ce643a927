/*
 * One choice in a cover list: a local picture (index) or a daily picture (file).
 */
package gallery;

import java.io.File;

public final class GalleryItem {
    public final int index;
    public final File file;

    public GalleryItem(int index, File file) {
        this.index = index;
        this.file = file;
    }
}
