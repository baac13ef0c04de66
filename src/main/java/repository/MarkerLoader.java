package repository;

import app.domain.Repository;
import vm.s_2;

/**
 * Loads one marker.
 */
public interface MarkerLoader extends Repository {
    s_2 load(String markerId, boolean isLoggedIn);
}
