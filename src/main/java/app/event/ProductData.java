/*
 * Holds a possibly null product id; of() builds a ProductDataValue.
 */
package app.event;

public abstract class ProductData {
    public static ProductData of(Integer productId) {
        return new ProductDataValue(productId);
    }

    public abstract Integer getProductId();
}
