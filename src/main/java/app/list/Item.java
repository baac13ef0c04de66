/*
 * Holds the display data and callbacks for one list row. The nested Builder collects the values,
 * and the private constructor copies them one by one when build is called. ItemAdapter, in the
 * same package, reads the package-private image url and sort order when it binds a row.
 */
package app.list;

import app.navigation.DeeplinkNavigation;

public class Item {
    /**
     * ItemAdapter passes this value to setBackgroundColor, so it is read as a color int and not
     * only as an order.
     */
    private final int sortOrder;
    private final String subtitle;
    private final String title;
    private final String imageUrl;
    private final boolean enabled;
    private final Runnable secondaryAction;
    private final Runnable action;
    private final String label;
    private DeeplinkNavigation route;
    private boolean loaded = false;

    String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * May be null; ItemAdapter then clears the row's click listener instead of attaching one.
     */
    public Runnable getAction() {
        return this.action;
    }

    /**
     * May be null; ItemAdapter then clears the row's long-click listener.
     */
    public Runnable getSecondaryAction() {
        return this.secondaryAction;
    }

    public String getLabel() {
        return this.label;
    }

    int getSortOrder() {
        return this.sortOrder;
    }

    /**
     * ItemAdapter hides the subtitle view when this returns null and shows it otherwise.
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public DeeplinkNavigation getRoute () {
        return this.route;
    }

    /**
     * Reachable only through Builder.build. Each value is read through the Builder's static
     * readers at that moment, so later setter calls on the same builder do not change this item.
     */
    private Item(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.subtitle = Builder.getSubtitle(builder);
        this.imageUrl = Builder.getImageUrl(builder);
        this.sortOrder = Builder.getSortOrder(builder);
        this.action = Builder.getAction(builder);
        this.secondaryAction = Builder.getSecondaryAction(builder);
        this.enabled = Builder.isEnabled(builder);
        this.label = Builder.getLabel(builder);
        this.route = Builder.getRoute(builder);
    }

    /**
     * Every field keeps its Java default (null, 0 or false) until a setter runs, and each setter
     * returns this for chaining. build can be called more than once. Each call gives a separate
     * Item with the values current at that call, but the Runnable and route objects are shared by
     * reference.
     */
    public static final class Builder {
        private int sortOrder;
        private String imageUrl;
        private String title;
        private String label;
        private String subtitle;
        private boolean enabled;
        private Runnable secondaryAction;
        private Runnable action;

        private DeeplinkNavigation route;

        /**
         * These static readers are how the Item constructor takes every value from the builder.
         */
        static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        static Runnable getAction(Builder builder) {
            return builder.action;
        }

        static Runnable getSecondaryAction(Builder builder) {
            return builder.secondaryAction;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        static int getSortOrder(Builder builder) {
            return builder.sortOrder;
        }

        static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static DeeplinkNavigation getRoute(Builder builder) {
            return builder.route;
        }

        public Item build() {
            return new Item(this);
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setAction(Runnable action) {
            this.action = action;
            return this;
        }

        public Builder setSecondaryAction(Runnable secondaryAction) {
            this.secondaryAction = secondaryAction;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRoute (DeeplinkNavigation route) {
            this.route = route;
            return this;
        }
    }
}
