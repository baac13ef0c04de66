package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.m_2;

  public final class Envelope {

    private static final Envelope EMPTY = builder().build();


    private final Header header;
    private final List<Bundle2> items;
    private final Window2 window;
    private final String label;

    /**
     * The list is stored as given; build() passes in an unmodifiable view, so callers of
     * getItems() cannot add to it.
     */
    Envelope(Window2 windowProp, List<Bundle2> itemsProp,  Header headerProp  ,  String label) {
      this.window = windowProp ;
      this.items = itemsProp;
      this.header = headerProp ;
      this.label = label ;
    }


    public static EnvelopeBuilder builder() {
      return new EnvelopeBuilder();
    }

    public String getLabel() {
        return label;
    }

    public Header getHeader() {
      return header;
    }

    /**
     * @return {@code List<Bundle2>} items
     */
    public List<Bundle2> getItems() {
      return items;
    }

    public Window2 getWindow() {
      return window;
    }

    public byte[] toBytes() {
      return m_2.a(this);
    }

    public static final class EnvelopeBuilder {

      /**
       * Window and header stay null in the built envelope unless setWindow or setHeader is called.
       */
      private Window2 window = null;
      /**
       * Items start as an empty list rather than null, so building without addItem yields an empty
       * list.
       */
      private List<Bundle2> items = new ArrayList<>();
      private Header header = null;
      private String label = "" ;


      EnvelopeBuilder() {
        super();
      }

      public EnvelopeBuilder addItem(Bundle2 elem) {
        this.items.add(elem);
        return this;
      }

        /**
         * The envelope wraps this builder's own list, not a copy, so items added through this
         * builder after build() also appear in that envelope.
         */
        public Envelope build() {
        return new Envelope(
      window ,
            Collections.unmodifiableList(items),
            header ,
            label );
      }

      /**
       * Sets the value of {@link Envelope#getLabel()} .
       *
       * @param prop The desired value for the {@link Envelope#getLabel()}.
       * @return This builder object
       */
      public EnvelopeBuilder setLabel(String prop) {
        this.label = prop;
        return this;
      }

      /**
       * Sets the value of {@link Envelope#getHeader()} .
       *
       * @param prop The desired value for the {@link Envelope#getHeader()}.
       * @return This builder object
       */
      public EnvelopeBuilder setHeader(Header prop) {
        this.header = prop;
        return this;
      }

      /**
       * Sets the value of {@link Envelope#getWindow()} .
       *
       * @param prop The desired value for the {@link Envelope#getWindow()}.
       * @return This builder object
       */
      public EnvelopeBuilder setWindow(Window2 prop) {
        this.window = prop;
        return this;
      }
    }
  }
