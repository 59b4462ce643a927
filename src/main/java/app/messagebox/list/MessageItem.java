/*
 * Pairs a stored message with its in-memory selection flag, initially false.
 */
package app.messagebox.list;

import app.dravato.MessageEntity;

public final class MessageItem {
    public final MessageEntity entity;
    public boolean checked;
    public MessageItem(MessageEntity e) {
        this.entity = e;
        this.checked = false;
    }
}
