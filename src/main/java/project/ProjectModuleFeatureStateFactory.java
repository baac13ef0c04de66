package project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.FeatureState;

/**
 * Module binding: FeatureState from ProjectModule.featureState.
 */
public final class ProjectModuleFeatureStateFactory implements Factory<FeatureState> {
    private final ProjectModule module;

    private ProjectModuleFeatureStateFactory(ProjectModule module) {
        this.module = module;
    }

    public static ProjectModuleFeatureStateFactory create(ProjectModule module) {
        return new ProjectModuleFeatureStateFactory(module);
    }

    @Override
    public FeatureState get() {
        return Preconditions.checkNotNullFromProvides(module.featureState());
    }
}
