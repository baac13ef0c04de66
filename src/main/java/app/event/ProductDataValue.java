/*
 * Immutable ProductData whose id may be null. Equality compares ids null-safely against any
 * ProductData, so two null ids are equal, while 5 and null are not.
 */
package app.event;

final class ProductDataValue extends ProductData {

    private final Integer productId;

    ProductDataValue(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductData) {
            Integer otherId = ((ProductData) o).getProductId();
            if (productId == null) {
                return otherId == null;
            }
            return productId.equals(otherId);
        }
        return false;
    }

    /**
     * A null id hashes as 0 before the XOR, which keeps equal objects hashing alike, including the
     * null-id case.
     */
    @Override
    public int hashCode() {
        return (productId == null ? 0 : productId.hashCode()) ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
