/*
 * Immutable key/value pair built by PaintingConfigDaoImpl from each ConfigPaintingEntity row;
 * either field may be null.
 */
package app.config.db;

public final class PaintingConfigEntity {
    public final String key;
    public final String value;
    public PaintingConfigEntity(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
