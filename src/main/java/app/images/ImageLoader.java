/*
 * Contract for loading one floor's image as a Single, with highRes chosen per call;
 * ImageDownloader implements it.
 */
package app.images;

import app.image.dao.Floor;

import vm.Single;

public interface ImageLoader {

    Single load(Floor floor, boolean highRes);
}
