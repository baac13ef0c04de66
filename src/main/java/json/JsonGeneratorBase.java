/*
 * Base for JSON generators that holds the escaping setup: an escape table that starts as the
 * shared default, an upper character code for unescaped output, and a CharacterEscapes policy. The
 * constructor passes the features and IOContext to BaseJsonGenerator, then applies the non-ASCII
 * feature; both setters return this so calls can be chained.
 */
package json;

import app.json.BufferRecycler;
import app.json.JsonCharTables;
import jsonbase.BaseJsonGenerator;
import jsoncore.CharacterEscapes;
import jsoncore.IOContext;
import jsoncore.JsonGenerator;
import jsonutil.EscapeSettings;

public abstract class JsonGeneratorBase extends BaseJsonGenerator {

  /**
   * Context passed in at construction.
   */
  protected final BufferRecycler ioContext;

  /**
   * Shared default escape table.
   */
  protected static final int[] defaultEscapes = JsonCharTables.getEscapeChars();
  /**
   * Escape table in use; starts as the shared default.
   */
  protected int[] escapes = defaultEscapes;

  /**
   * Highest character code written without escaping.
   */
  protected int maxNonEscaped;

  protected CharacterEscapes charEscapes = EscapeSettings.STANDARD;

  public JsonGeneratorBase(BufferRecycler ioContext, int features, IOContext ioctxt) {
    super(features, ioctxt);
    this.ioContext = ioContext;

    // With ESCAPE_NON_ASCII on, the limit becomes 127, so any character above plain ASCII falls
    // outside the unescaped range; otherwise the limit stays 0 until it is set.
    if (isFeatureEnabled(JsonGenerator.Feature.ESCAPE_NON_ASCII)) {
      setMaxNonEscaped(127);
    }
  }

  public JsonGenerator setMaxNonEscaped(int maxNonEscaped) {
    // A negative limit is clamped to 0, so -5 gives 0; any other value is kept as given.
    this.maxNonEscaped = (maxNonEscaped < 0 ? 0 : maxNonEscaped);
    return this;
  }

  public JsonGenerator setCharEscapes(CharacterEscapes charEscapes) {
    this.charEscapes = charEscapes;
    return this;
  }
}
