package com.cysatro.vrsitetour.testing;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the Robolectric tests share: a polling wait, the texts a view shows, FileProvider's folders forgotten. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Polls done up to 600 times 50 ms apart, idling the main looper between polls; fails if it never holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 600 && !held; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            held = done.getAsBoolean();
        }
        assertTrue("still not so after 600 polls of 50 ms", held);
    }

    /** The texts of the view and of the views in it, depth first. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    /** FileProvider keeps the folders of the first test that used it (Robolectric gives each test new ones): forget them. */
    public static void forgetSharedFolders() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
