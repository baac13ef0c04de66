package app.presenter2;

/**
 * Presenter of a floor that app/di2 injects.
 */
public class FloorPresenter {
}
