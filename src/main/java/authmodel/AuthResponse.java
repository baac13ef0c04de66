package authmodel;

import app.image.dao.UserProfile2;

/**
 * The answer to a second-factor check: on success the user's profile, otherwise the message to show.
 */
public interface AuthResponse {
    boolean isSuccess();

    UserProfile2 getProfile();

    String getDisplayName();
}
