package annotations;

import dagger.internal.Factory;
import javax.inject.Provider;
import annotationstore.AnnotationStore;
import app.database.DatabaseManager;

/**
 * Makes a project's AnnotationStore.
 */
public final class AnnotationStoreFactory implements Factory<AnnotationStore> {
    private final Provider<DatabaseManager> data;

    private AnnotationStoreFactory(Provider<DatabaseManager> data) {
        this.data = data;
    }

    public static AnnotationStoreFactory create(Provider<DatabaseManager> data) {
        return new AnnotationStoreFactory(data);
    }

    @Override
    public AnnotationStore get() {
        return new AnnotationStore(data.get());
    }
}
