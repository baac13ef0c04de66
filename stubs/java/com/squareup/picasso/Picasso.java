package com.squareup.picasso;

import android.content.Context;
import java.io.File;

/**
 * Stand-in for Picasso (com.squareup.picasso): loads a local image file into an ImageView,
 * decoded off the main thread (see RequestCreator).
 */
public class Picasso {
    private Picasso() {
    }

    public static Picasso with(Context context) {
        return new Picasso();
    }

    public RequestCreator load(File file) {
        return new RequestCreator(file);
    }
}
