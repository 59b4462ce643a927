/*
 * The content of a packet built by AppCallbackHandler.buildPacket: its format byte and its text.
 */
package message;

public final class MessageBody {
    public byte format;
    public String content;

    public MessageBody(byte format, String content) {
        this.format = format;
        this.content = content;
    }
}
