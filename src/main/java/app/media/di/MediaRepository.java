/*
 * Storage contract: saveMedia stores one Listing and returns an int; getAllMedia returns a raw
 * list.
 */
package app.media.di;

import java.util.ArrayList;

import app.image.dao.Listing;

public interface MediaRepository {

  int saveMedia(Listing listing);

  ArrayList getAllMedia();
}
