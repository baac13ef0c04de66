package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import annotationstore.AnnotationStore;
import annotations.AnnotationStoreFactory;

/**
 * Module binding: AnnotationStore from ProjectModule.annotationStore.
 */
public final class ProjectModuleAnnotationStoreFactory implements Factory<AnnotationStore> {
    private final ProjectModule module;
    private final AnnotationStoreFactory impl;

    private ProjectModuleAnnotationStoreFactory(ProjectModule module, AnnotationStoreFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleAnnotationStoreFactory create(ProjectModule module, AnnotationStoreFactory impl) {
        return new ProjectModuleAnnotationStoreFactory(module, impl);
    }

    @Override
    public AnnotationStore get() {
        return Preconditions.checkNotNullFromProvides(module.annotationStore(impl.get()));
    }
}
