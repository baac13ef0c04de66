package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.database.DatabaseManager;
import annotations.AnnotationRepositoryFactory;

/**
 * Module binding: DatabaseManager from ProjectModule.annotationRepository.
 */
public final class ProjectModuleAnnotationRepositoryFactory implements Factory<DatabaseManager> {
    private final ProjectModule module;
    private final AnnotationRepositoryFactory impl;

    private ProjectModuleAnnotationRepositoryFactory(ProjectModule module, AnnotationRepositoryFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleAnnotationRepositoryFactory create(ProjectModule module, AnnotationRepositoryFactory impl) {
        return new ProjectModuleAnnotationRepositoryFactory(module, impl);
    }

    @Override
    public DatabaseManager get() {
        return Preconditions.checkNotNullFromProvides(module.annotationRepository(impl.get()));
    }
}
