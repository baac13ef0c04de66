package usecase;

import com.cysatro.vrsitetour.data_manager.local.Database;

/**
 * Media use case of one project, over the media on the device.
 */
public class MediaUseCase {
    private final Database media;

    public MediaUseCase(Database media) {
        this.media = media;
    }
}
