/*
 * Base type for events that carry a code, payload, priority, product data and context. The static
 * factories all build a ValueEvent with a null code and a null context, and vary only the priority
 * and product data. Because ValueEvent rejects a null payload, each factory throws
 * NullPointerException when given one.
 */
package app.event;

public abstract class Event {
    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();

    public abstract EventContext getEventContext();

    public static Event ofPayload(Object payload) {
        return new ValueEvent(null, payload, Priority.DEFAULT, null, null);
    }

    public static Event ofPayloadWithProductData(Object payload, ProductData productData) {
        return new ValueEvent(null, payload, Priority.DEFAULT, productData, null);
    }

    public static Event ofHighestPriority(Object payload) {
        return new ValueEvent(null, payload, Priority.HIGHEST, null, null);
    }

}
