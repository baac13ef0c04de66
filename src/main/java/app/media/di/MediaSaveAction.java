/*
 * Saves a Listing while carrying over the count, duration and pages of a stored entry with the
 * same title. dispatch hands vm.Single.r a Callable that does the lookup, save and return.
 */
package app.media.di;

import app.callback.Dispatcher;

import java.util.List;
import java.util.concurrent.Callable;

import app.image.dao.Listing;

public class MediaSaveAction implements Dispatcher {
  private final MediaRepository repository;

  MediaSaveAction(MediaRepository repository) {
    this.repository = repository;
  }

  private List getAllMedia() {
    return repository.getAllMedia();
  }

  @Override
  public vm.s_2 dispatch(Listing timelapseModel) {
    return vm.Single.r(new Callable<Listing>() {
      @Override
      public Listing call() {

        int count = 0;
        String duration = "0";
        String pages = "0";

        // Takes the first stored entry whose title matches. With no match the defaults stay: count
        // 1, duration "0", pages "0". A match with count 5 keeps 5, and a match with count 0
        // becomes 1. A null title on the incoming model throws NullPointerException here.
        for (Object o : getAllMedia()) {
          Listing temp = (Listing) o;
          if (timelapseModel.getTitle().equals(temp.getTitle())) {
            count = temp.getCount();
            duration = temp.getDuration();
            pages = temp.getPages();
            break;
          }
        }
        if (count == 0) {
          count = 1;
        }

        Listing updatedModel = new Listing.ListingBuilder().copyFrom(timelapseModel).withCount(count).withPages(pages).withDuration(duration).build();

        repository.saveMedia(updatedModel);

        return updatedModel;
      }
    });
  }

  /**
   * Static accessors give same-package code the repository and the full media list.
   */
  static MediaRepository getRepository(MediaSaveAction mediaSaveAction) {
    return mediaSaveAction.repository;
  }

  static List getMediaList(MediaSaveAction mediaSaveAction) {
    return mediaSaveAction.getAllMedia();
  }
}
