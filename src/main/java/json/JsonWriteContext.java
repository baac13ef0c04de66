/*
 * Tracks where a JSON writer is in the document: each context is root, array or object, knows its
 * parent and counts the entries written at its level. Child contexts come from createChildArray or
 * createChildObject and record the line and column where they began; toString renders the current
 * position as a path step.
 */
package json;

import app.json.JsonCharTables;
import jsoncore.JsonStreamContext;
import jsoncore.SourceLocation;

/**
 * Context types: 0 root, 1 array, 2 object.
 */
public final class JsonWriteContext extends JsonStreamContext {

  /**
   * Parent context for this context; null for root context.
   */
  protected final JsonWriteContext parent;

  protected JsonWriteContext child = null;

  /**
   * Name of the current field, if any.
   */
  protected String currentName;

  protected int lineNr;
  protected int columnNr;

  public JsonWriteContext(JsonWriteContext parent, int type, int lineNr, int colNr) {
    this.type = type;
    this.parent = parent;
    this.lineNr = lineNr;
    this.columnNr = colNr;
    index = -1;
  }

  public static JsonWriteContext createRoot() {
    return new JsonWriteContext(null, 0, 1, 0);
  }

  /**
   * Each parent keeps a single child and reuses it through reset, so opening a new child
   * overwrites the state of the earlier one; a child must be finished before its sibling is
   * opened.
   */
  public JsonWriteContext createChildArray(int lineNr, int colNr) {
    JsonWriteContext ctxt = child;
    if (ctxt == null) {
      child = ctxt = new JsonWriteContext(this, 1, lineNr, colNr);
    } else {
      ctxt.reset(1, lineNr, colNr);
    }
    return ctxt;
  }

  public JsonWriteContext createChildObject(int lineNr, int colNr) {
    JsonWriteContext ctxt = child;
    if (ctxt == null) {
      child = ctxt = new JsonWriteContext(this, 2, lineNr, colNr);
    } else {
      ctxt.reset(2, lineNr, colNr);
    }
    return ctxt;
  }

  public boolean needsComma() {
    // Index starts at -1, so the first entry becomes 0 and gets no comma, and the second becomes 1
    // and gets one; entries at the root never get a comma.
    int ix = ++index; // starts from -1
    return type != 0 && ix > 0;
  }

  public String getCurrentName() {
    return currentName;
  }

  public JsonWriteContext getParent() {
    return parent;
  }

  public SourceLocation createLocation(Object srcRef) {
    // No character offset is tracked, so -1 is passed along with the stored line and column.
    return new SourceLocation(srcRef, -1L, lineNr, columnNr);
  }

  protected void reset(int type, int lineNr, int colNr) {
    this.type = type;
    index = -1;
    this.lineNr = lineNr;
    this.columnNr = colNr;
    currentName = null;
  }

  public void setCurrentName(String name) {
    currentName = name;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(64);
    // Root prints "/", an array prints its index such as [2], and an object prints its escaped
    // current name such as {"id"}, or {?} when no name is set.
    switch (type) {
      case 0:
        sb.append("/");
        break;
      case 1:
        sb.append('[');
        sb.append(getCurrentIndex());
        sb.append(']');
        break;
      case 2:
        sb.append('{');
        if (currentName != null) {
          sb.append('"');
          JsonCharTables.appendEscaped(sb, currentName);
          sb.append('"');
        } else {
          sb.append('?');
        }
        sb.append('}');
        break;
    }
    return sb.toString();
  }
}
