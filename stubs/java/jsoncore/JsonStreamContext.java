package jsoncore;

/**
 * Stand-in for Jackson's JsonStreamContext as the vendored json/ copies use it: a context
 * type (0 root, 1 array, 2 object) and the index of the current entry.
 */
public abstract class JsonStreamContext {
    protected int type;
    protected int index;

    public final int getCurrentIndex() {
        return index < 0 ? 0 : index;
    }
}
