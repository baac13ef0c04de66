/*
 * Minimal user store: fetch the current user, insert one, or deleteAll.
 */
package app.image.dao;

public interface UserStore {

    UserProfile2 getCurrentUser();
    void deleteAll();
    void insert(UserProfile2 user);

}
