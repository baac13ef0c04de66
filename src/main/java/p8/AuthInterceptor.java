package p8;

import java.io.IOException;

import np.c0_2;
import np.v_2;

/**
 * Signs each request to the camera with its Basic credentials.
 */
public class AuthInterceptor implements v_2 {
    private final BasicAuth auth;

    public AuthInterceptor(BasicAuth auth) {
        this.auth = auth;
    }

    @Override
    public c0_2 a(v_2.a_2 chain) throws IOException {
        return chain.a(chain.b().h().d("Authorization", auth.header()).b());
    }
}
