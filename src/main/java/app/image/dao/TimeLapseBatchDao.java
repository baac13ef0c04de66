package app.image.dao;

import java.util.List;

/**
 * Storage operations for UploadTask rows. The implementation runs each call on the calling
 * thread.
 */
public interface TimeLapseBatchDao {

    long insert(UploadTask batch);

    /**
     * A null batchId matches no rows, because SQL equality with NULL is never true.
     */
    List<UploadTask> getByKey(String batchId);

    List<UploadTask> findPendingVideos();

    List<UploadTask> getAll();

    void update(UploadTask batch);
}
