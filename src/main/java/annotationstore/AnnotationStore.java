package annotationstore;

import app.database.DatabaseManager;

/**
 * Annotations of one project.
 */
public class AnnotationStore {
    private final DatabaseManager presenterData;

    public AnnotationStore(DatabaseManager presenterData) {
        this.presenterData = presenterData;
    }
}
