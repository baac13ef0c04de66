package repository;

import app.domain.GroupedMarkerRepository;
import vm.s_2;

/**
 * Loads a page of markers grouped by key.
 */
public interface MarkerGroupLoader extends GroupedMarkerRepository {
    s_2 load(int page);
}
