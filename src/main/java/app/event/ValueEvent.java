/*
 * Immutable Event that the Event factories create. Payload and priority are required and checked
 * in the constructor, while code and product data may be null. Equality accepts any Event subclass
 * and compares it through its getters.
 */
package app.event;

// The event context passed to the constructor is not kept; getEventContext() always returns null.
final class ValueEvent extends Event
{
    private final Integer code;
    private final Object payload;
    private final Priority priority;
    private final ProductData productData;

    /**
     * Code, product data and context are stored without checks; only payload and priority throw
     * NullPointerException when null.
     */
    ValueEvent(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext)
    {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public ProductData getProductData() {
        return productData;
    }

    @Override
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event that = (Event) o;
            // Code and product data are compared null-safely. Payload and priority are compared
            // directly because the constructor has already rejected null for both.
            if ((code == null ? that.getCode() == null : code.equals(that.getCode()))
                    && payload.equals(that.getPayload())
                    && priority.equals(that.getPriority())) {
                if (productData == null ? that.getProductData() == null : productData.equals(that.getProductData())) {
                    that.getEventContext();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR, then multiplied by 1000003, and a null field counts as
        // 0. For example, with null product data the last line reduces to h times 1000003, since h
        // ^ 0 and the trailing ^ 0 leave the value unchanged.
        int h = ((((code == null ? 0 : code.hashCode()) ^ 0xf4243) * 1000003 ^ payload.hashCode()) * 1000003
                ^ priority.hashCode()) * 1000003;
        return (h ^ (productData == null ? 0 : productData.hashCode())) * 1000003 ^ 0;
    }

    @Override
    public String toString() {
        return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData="
                + productData + ", eventContext=" + null + "}";
    }
}
