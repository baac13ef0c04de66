/*
 * Returns an EventSender for a channel, payload type, encoding and transformer.
 */
package app.event;

public interface SenderFactory {

    EventSender getSender(String channel, Class payloadType, Encoding encoding, Transformer transformer);
}
