package json;

import jsoncore.JsonStreamContext;

/**
 * Context types: 0 root, 1 array, 2 object.
 */
public class JsonPathContext extends JsonStreamContext {

  /**
   * Parent context for this context; null for root context.
   */
  protected final JsonPathContext parent;

  /**
   * Only one child is kept; createArray and createObject reuse it through reset.
   */
  protected JsonPathContext child = null;

  /**
   * Name of the field of which value is to be written; only used for
   * OBJECT contexts
   */
  protected String currentName;

  protected JsonPathContext(int type, JsonPathContext parent) {
    this.type = type;
    this.parent = parent;
    // Starts at -1, so writeName and writeValue can tell the first entry from later ones.
    index = -1;
  }

  /**
   * Clears the name too, so a reused context accepts a new name at once.
   */
  private JsonPathContext reset(int type) {
    this.type = type;
    index = -1;
    currentName = null;
    return this;
  }

  public static JsonPathContext createRoot() {
    return new JsonPathContext(0, null);
  }

  protected final void appendDescription(StringBuilder sb) {
    switch (this.type) {
      case 2:
        sb.append('{');
        if (currentName != null) {
          sb.append('"');
          // The name is appended unescaped.
          sb.append(currentName);
          sb.append('"');
        } else {
          sb.append('?');
        }
        sb.append('}');
        break;

      case 1:
        sb.append('[');
        sb.append(getCurrentIndex());
        sb.append(']');
        break;

      case 0:
      default:
        sb.append("/");
        break;
    }
  }

  public final JsonPathContext createArray() {
    JsonPathContext ctxt = child;
    if (ctxt == null) {
      child = ctxt = new JsonPathContext(1, this);
    } else {
      ctxt.reset(1);
    }
    return ctxt;
  }

  public final JsonPathContext createObject() {
    JsonPathContext ctxt = child;
    if (ctxt == null) {
      child = ctxt = new JsonPathContext(2, this);
    } else {
      ctxt.reset(2);
    }
    return ctxt;
  }

  public final JsonPathContext getParent() {
    return parent;
  }

  // Returns 4 if no name is allowed here, else 0 for the first entry and 1 for later ones.
  public final int writeName(String name) {
    if (type == 2) {
      // A second name before its value returns 4, because only writeValue clears currentName.
      if (currentName != null) {
        return 4;
      }
      currentName = name;
      return (index < 0) ? 0 : 1;
    }
    return 4;
  }

  // Returns 5 if an object value has no name yet; otherwise a code for the value's position.
  public final int writeValue() {
    if (type == 2) {
      if (currentName == null) {
        return 5;
      }
      // Clearing the name lets the next writeName succeed, and the index counts completed pairs.
      currentName = null;
      ++index;
      return 2;
    }

    if (type == 1) {
      // The pre-increment index decides, so the first array value gets 0 and later ones 1.
      int ix = index;
      ++index;
      return (ix < 0) ? 0 : 1;
    }

    // At root the first value moves -1 to 0 and returns 0; each later one returns 3.
    ++index;
    return (index == 0) ? 0 : 3;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    appendDescription(sb);
    return sb.toString();
  }
}
