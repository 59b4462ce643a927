/*
 * ConfigEntryDao uses it both as the row passed to the adapters and as each row read back.
 */
package app.config.db;

// 配置项（键值对），不可变
public final class ConfigEntity {
    public final String key; // 键
    public final String value; // 值

    public ConfigEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
