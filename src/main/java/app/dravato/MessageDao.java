/*
 * Message-box (XXHZBEntity) data access; MessageDao_Impl runs the SQL.
 */
package app.dravato;

import java.util.ArrayList;

/**
 * Declares only abstract operations, with no SQL of its own. getMessages returns a raw ArrayList,
 * so callers must cast each element.
 */
public abstract class MessageDao {

    public abstract int countUnread(String userName);

    public abstract ArrayList getMessages(String userName);

    public abstract void delete(MessageEntity entity);

    public abstract long insert(MessageEntity messageEntity);

    public abstract int update(MessageEntity entity);
}
