/*
 * Extends LoginView without adding members, giving MultiFactorPresenter a type to implement.
 */
package multifactor;

import app.auth.LoginView;

public interface MultiFactorContract  extends LoginView {
}
