/*
 * The screen whose cover the cover lists change; it reloads the cover when told.
 */
package gallery;

public interface GalleryHost {
    void notifyRefresh();
}
