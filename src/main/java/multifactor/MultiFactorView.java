/*
 * Extends ProfileView with the calls MultiFactorPresenter makes for the multifactor prompt, for
 * showing a floor plan by profile or by listing, and for errors. showError is also called with
 * null.
 */
package multifactor;

import app.auth.LoginResult;
import app.auth.ProfileView;
import app.image.dao.Listing;
import app.image.dao.UserProfile2;

public interface MultiFactorView extends ProfileView {

    void showMultiFactorPrompt(LoginResult result);

    void showFloorPlan(UserProfile2 user);

    void openFloorPlan(Listing listing);

    void showError(String message);
}
