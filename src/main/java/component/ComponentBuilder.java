package component;

import module.ServerModule;

/**
 * Builds a screen's presenter from the module it is given.
 */
public class ComponentBuilder {
    private ServerModule module;

    public ComponentBuilder withModule(ServerModule module) {
        this.module = module;
        return this;
    }

    public ComponentBuilder build() {
        return this;
    }

    public Object getPresenter() {
        return module.providePresenter();
    }
}
