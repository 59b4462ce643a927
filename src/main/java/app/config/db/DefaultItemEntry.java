/*
 * One key/value row of the ConfigDoodleEntity table: q71key is the primary key, q71value may be null. Built by
 * the DAO of that table from each row read, and by the settings screens for each value saved.
 */
package app.config.db;

public final class DefaultItemEntry {
    public final String key;
    public final String value;
    public DefaultItemEntry(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
