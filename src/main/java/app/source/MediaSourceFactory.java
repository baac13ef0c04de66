/*
 * Creates an s_2 for a given Floor through a single factory method.
 */
package app.source;

import app.image.dao.Floor;

import vm.s_2;

public interface MediaSourceFactory {
    s_2 createSource(Floor floor);
}
