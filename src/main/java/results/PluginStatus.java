package results;

/**
 * The images-remaining answer of the time-lapse plug-in (entities.ImagesRemainingResult) as TimelapsePresenter
 * names it.
 */
public interface PluginStatus {
    static PluginStatus empty() {
        return entities.ImagesRemainingResult.empty();
    }

    boolean isSuccess();

    int getValue();
}
