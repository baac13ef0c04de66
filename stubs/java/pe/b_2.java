package pe;

import com.fasterxml.jackson.core.util.BufferRecycler;
import com.fasterxml.jackson.core.util.ByteArrayBuilder;

/**
 * Adapter: minified Jackson ByteArrayBuilder (final there, so this wraps one): n =
 * resetAndGetFirstSegment, j = finishCurrentSegment, i = completeAndCoalesce.
 */
public final class b_2 {
    private final ByteArrayBuilder real;

    public b_2(BufferRecycler recycler) { real = new ByteArrayBuilder(recycler); }

    public byte[] n() { return real.resetAndGetFirstSegment(); }
    public byte[] j() { return real.finishCurrentSegment(); }
    public byte[] i(int lastBlockLength) { return real.completeAndCoalesce(lastBlockLength); }
}
