/*
 * Declares one lookup that maps a name to a UserProfile2.
 */
package app.lookup;

import app.image.dao.UserProfile2;

public interface ObjectLookup {
    UserProfile2 lookupByName(String name);
}
