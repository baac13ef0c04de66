// Adapter: androidx.media3.common.util.ParsableByteArray (final there) under its minified name; wraps the real one.
package e4;

import androidx.media3.common.util.ParsableByteArray;

public final class x_2 {
    private final ParsableByteArray data;

    public x_2(ParsableByteArray data) { this.data = data; }

    public int a() { return data.bytesLeft(); }

    public int q() { return data.readInt(); }

    public int H() { return data.readUnsignedByte(); }

    public long J() { return data.readUnsignedInt(); }

    public int K() { return data.readUnsignedInt24(); }

    public int L() { return data.readUnsignedIntToInt(); }

    public void V(int bytes) { data.skipBytes(bytes); }
}
