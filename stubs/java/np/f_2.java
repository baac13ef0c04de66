package np;

import java.io.IOException;

/** Adapter: minified okhttp3.Callback (a = onFailure, b = onResponse). */
public interface f_2 {
    void a(e_2 call, IOException e);

    void b(e_2 call, c0_2 response) throws IOException;
}
