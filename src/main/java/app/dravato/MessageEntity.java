/*
 * Holds one message row as public fields that MessageDao_Impl reads and writes directly; the
 * no-argument constructor leaves them null, 0 and false for the cursor loop to fill.
 */
package app.dravato;

import java.util.Random;

public final class MessageEntity {
    public String messageId;

    public String userName;

    public long sentTime;

    public String title;

    public String content;

    public boolean read;


    public MessageEntity() {

    }

    // The id is the sent time followed by three random digits
    public MessageEntity(String userName, String title, String content, long sentTime) {
        // The leading "" makes every + a string append, so sentTime 5000 with digits 3, 0 and 7
        // gives "5000307" rather than a sum.
        this.messageId = "" + sentTime +
                new Random().nextInt(10) +
                new Random().nextInt(10) +
                new Random().nextInt(10);
        this.userName = userName;
        this.sentTime = sentTime;
        this.title = title;
        this.content = content;
        this.read = false;
    }

}
