package com.cysatro.vrsitetour.data_manager.local;

import java.lang.reflect.Field;

/** Tests' access to the app's one Database: Robolectric gives each test new files, but the static instance stays. */
public final class TestDatabase {
    private TestDatabase() {
    }

    /** Drops the kept instance, so the next getInstance opens the current test's (empty) database. */
    public static void forget() throws ReflectiveOperationException {
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
