/*
 * Receiver for open, close, error, cancel and message notifications.
 */
package app.registry2;

public interface Callbacks {

    void onOpen();

    void onClose();

    void onError();

    void onCancel();

    void onMessage(Object data);
}
