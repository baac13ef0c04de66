package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cysatro.vrsitetour.data_manager.local.Database;
import media.MediaLoaderFactory;

/**
 * Module binding: Database from ProjectModule.mediaLoader.
 */
public final class ProjectModuleMediaLoaderFactory implements Factory<Database> {
    private final ProjectModule module;
    private final MediaLoaderFactory impl;

    private ProjectModuleMediaLoaderFactory(ProjectModule module, MediaLoaderFactory impl) {
        this.module = module;
        this.impl = impl;
    }

    public static ProjectModuleMediaLoaderFactory create(ProjectModule module, MediaLoaderFactory impl) {
        return new ProjectModuleMediaLoaderFactory(module, impl);
    }

    @Override
    public Database get() {
        return Preconditions.checkNotNullFromProvides(module.mediaLoader(impl.get()));
    }
}
