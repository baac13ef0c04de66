/*
 * Screen contract for a list. A presenter drives it through error, empty, progress, message and
 * item-display calls, and reads its title or sets its enabled state.
 */
package app.view;

import java.util.List;

import presenter.LifecycleView;

public interface ListView extends LifecycleView {
    void showError(String errorMessage);

    void showEmpty();

    void showProgress();

    void clearList();

    void showMessage(String title, String message);

    String getTitle();

    void showItems(List items);

    void goBack();

    void showHeading(String heading);

    void refresh();

    void setEnabled(boolean isEnabled);
}
