/*
 * FeatureItem that also carries an optional extra count and a flag, both fixed by the constructor
 * and read back through getters.
 */
package app.image.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedFeatureItem extends FeatureItem {
    public final Integer getExtraCount() {
        return extraCount;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * May be null.
     */
    private final Integer extraCount;
    private final boolean flagged;

    public ExtendedFeatureItem(
        final int order,
        String featureName,
        String value,
        Integer limit,
        boolean enabled,
        Integer extraCount,
        boolean flagged
    ) {
        // Runs first and already throws on a null featureName; the primitive enabled is boxed
        // here, so getEnabled never returns null for this subtype.
        super(order, featureName, value, limit, enabled);
        Intrinsics.checkNotNullParameter(featureName, "featureName");

        this.extraCount = extraCount;
        this.flagged = flagged;
    }

    public static final Companion COMPANION2 = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
