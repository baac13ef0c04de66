/*
 * Picks a Transition from a resource's data source and whether it loaded first.
 */
package app.transition;

import app.load.DataSource;

public interface TransitionFactory {

    Transition build(DataSource dataSource, boolean isFirstResource);
}
