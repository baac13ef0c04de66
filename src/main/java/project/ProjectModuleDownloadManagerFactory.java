package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import downloads.DownloadManager;
import download.DownloadManagerFactory;

/**
 * Module binding: DownloadManager from ProjectModule.downloadManager.
 */
public final class ProjectModuleDownloadManagerFactory implements Factory<DownloadManager> {
    private final ProjectModule module;
    private final DownloadManagerFactory impl;

    private ProjectModuleDownloadManagerFactory(ProjectModule module, DownloadManagerFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleDownloadManagerFactory create(ProjectModule module, DownloadManagerFactory impl) {
        return new ProjectModuleDownloadManagerFactory(module, impl);
    }

    @Override
    public DownloadManager get() {
        return Preconditions.checkNotNullFromProvides(module.downloadManager(impl.get()));
    }
}
