package repository;

import app.domain.MarkerRepository;
import vm.s_2;

/**
 * Loads the markers of a page of keys.
 */
public interface MarkerIdLoader extends MarkerRepository {
    s_2 load(String page);
}
