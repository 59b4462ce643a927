/*
 * One key/value row of the ConfigEditEntity table: q71key is the primary key, q71value may be null. Built by
 * the DAO of that table from each row read, and by the settings screens for each value saved.
 */
package app.config.db;

public final class EditConfigEntity {
    public final String key;
    public final String value;
    public EditConfigEntity(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
