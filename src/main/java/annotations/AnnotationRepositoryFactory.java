package annotations;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;

/**
 * Annotation repository of a project: its presenter data.
 */
public final class AnnotationRepositoryFactory implements Factory<DatabaseManager> {
    private final Provider<DatabaseManager> data;

    private AnnotationRepositoryFactory(Provider<DatabaseManager> data) {
        this.data = data;
    }

    public static AnnotationRepositoryFactory create(Provider<DatabaseManager> data) {
        return new AnnotationRepositoryFactory(data);
    }

    @Override
    public DatabaseManager get() {
        return data.get();
    }
}
