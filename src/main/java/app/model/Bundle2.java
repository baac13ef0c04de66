/*
 * Holds a name and a raw item list, made through its nested builder, whose build call hands the
 * current name and a read-only wrapper of the current list to the package-private constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

  public final class Bundle2  {

    private static final Bundle2 EMPTY = builder().build();


      private final String name;
      private final List items;

      Bundle2( String name, List itemsProp) {
        this.name = name;
        this.items = itemsProp;
      }

      public static BundleBuilder builder() {
        return new BundleBuilder();
      }

    public List getItems() {
        return items;
      }

        public String getName() {
            return name;
        }


      public static final class BundleBuilder {

        private String name = "";
        private List items = new ArrayList<>();


        BundleBuilder() {
          super();
        }

        public Bundle2 build() {
          // The wrapper is a view, so later changes to the list the builder held still show in the
          // built bundle; a null list set through setItems makes this call throw
          // NullPointerException.
          return new Bundle2(name, Collections.unmodifiableList(items));
        }


        /**
         * Sets the value of {@link Bundle2#getItems()}.
         *
         * @param prop The desired value for the {@link Bundle2#getItems()}.
         * @return This builder object
         */
        public BundleBuilder setItems(List prop) {
          this.items = prop;
          return this;
        }

          public BundleBuilder setName(String name) {
              this.name = name;
              return this;
          }
      }
    }
