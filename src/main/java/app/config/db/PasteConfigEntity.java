/*
 * Immutable key/value pair built by PasteConfigDaoImpl from each ConfigPasteEntity row; either
 * field may be null.
 */
package app.config.db;

public final class PasteConfigEntity {
    public final String key;
    public final String value;
    public PasteConfigEntity(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
