/*
 * Record of one named feature: an order, a required name and an optional value, limit and enabled
 * flag, all set by the constructor and only read afterwards through getters.
 */
package app.image.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FeatureItem {
    private final String name;
    private String value;
    private final Integer limit;
    private final Boolean enabled;

    private final int order;

    public FeatureItem(
            final int order,
            final String featureName,
            String value,
            Integer limit,
            Boolean enabled
    ) {
        // Only featureName is checked; null there throws before any field is set, while value,
        // limit and enabled may be null.
        Intrinsics.checkNotNullParameter(featureName, "featureName");

        this.order = order;
        this.name = featureName;
        this.value = value;
        this.limit = limit;
        this.enabled = enabled;
    }

    /**
     * Boxed, so callers must check for null before unboxing.
     */
    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    public final Integer getLimit() {
        return limit;
    }

    public final int getOrder() {
        return order;
    }

    public static final Companion COMPANION = new Companion(null);
    public static final int MAX_DEPTH = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
