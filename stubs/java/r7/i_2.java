package r7;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

/** Adapter: minified com.bumptech.glide.load.ResourceDecoder (a = handles, b = decode). */
public interface i_2 extends ResourceDecoder<Object, Object> {
    boolean a(Object source, g_2 options) throws IOException;

    u7.c_2 b(Object source, int width, int height, g_2 options) throws IOException;

    @Override
    default boolean handles(Object source, Options options) throws IOException { return a(source, new g_2(options)); }

    @Override
    default Resource<Object> decode(Object source, int width, int height, Options options) throws IOException {
        return b(source, width, height, new g_2(options));
    }
}
