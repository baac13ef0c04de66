package app.image.dao;

import java.util.List;

/**
 * Storage operations for TimeLapseBatch rows. The implementation runs each call on the calling
 * thread.
 */
public interface TimeLapseBatchDao {

    long insert(TimeLapseBatch batch);

    /**
     * A null batchId matches no rows, because SQL equality with NULL is never true.
     */
    List<TimeLapseBatch> findByBatchId(String batchId);

    List<TimeLapseBatch> findPendingVideos();

    void update(TimeLapseBatch batch);
}
