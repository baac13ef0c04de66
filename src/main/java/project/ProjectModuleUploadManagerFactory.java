package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import upload.UploadManager;
import upload.UploadManagerFactory;

/**
 * Module binding: UploadManager from ProjectModule.uploadManager.
 */
public final class ProjectModuleUploadManagerFactory implements Factory<UploadManager> {
    private final ProjectModule module;
    private final UploadManagerFactory impl;

    private ProjectModuleUploadManagerFactory(ProjectModule module, UploadManagerFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleUploadManagerFactory create(ProjectModule module, UploadManagerFactory impl) {
        return new ProjectModuleUploadManagerFactory(module, impl);
    }

    @Override
    public UploadManager get() {
        return Preconditions.checkNotNullFromProvides(module.uploadManager(impl.get()));
    }
}
