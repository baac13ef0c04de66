/*
 * Sends an Event, either with an ErrorCallback or without one.
 */
package app.event;

public interface EventSender {
    void send(Event event, ErrorCallback callback);

    void sendWithoutCallback(Event event);
}
