/*
 * StoreApi backed by the upload-task table of the local Database. Each public method passes a
 * lambda wrapping one private query to s_2.r, so the database work is not run inside the public
 * method itself. The results are row ids, a Boolean, or a KeyValueResult that maps each task name
 * to its start value as a string.
 */
package app.store;

import a9.d_2;

import android.content.Context;

import app.database.SmcDbHelper;

import app.image.dao.UploadTask;

import app.query.StoreApi;

import app.result.KeyValueResult;

import app.util2.TextUtils2;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vm.s_2;

public class DatabaseStore implements StoreApi {

    private final SmcDbHelper provider;
    private Database database;


    DatabaseStore(SmcDbHelper provider)
    {

        this.provider = provider;
        Context context = App.getInstance().getComponent().getContext();

        // The Database instance is taken from the application component's context, not from the
        // constructor argument.
        database = Database.getInstance(context);
    }

    private Long queryId(String key, int action) {
        Long id;
        // Each call inserts a new task with the given key and action, and emits the row id that
        // insert returns.
        UploadTask uploadTask = new UploadTask(key, action, 0);
        id = database.getCreatorDao().insert(uploadTask);

        return id;
    }

    private KeyValueResult queryAllMap() {

        Map generated_keyValue_map = new HashMap();

        List<UploadTask> uploadTasks =  database.getCreatorDao().getAll();
        for (UploadTask uploadTask : uploadTasks) {

            // A HashMap keeps the last task for a repeated name, and start is turned into a string
            // by concatenation with "".
            generated_keyValue_map.put(uploadTask.getName(), uploadTask.getStart()+"");
        }

        return KeyValueResult.of(generated_keyValue_map);
    }

    private KeyValueResult queryMap(String key) {

        Map generated_keyValue_map = new HashMap();

        List<UploadTask> uploadTasks = database.getCreatorDao().getByKey(key);
        for (UploadTask uploadTask : uploadTasks) {

            generated_keyValue_map.put(uploadTask.getName(), uploadTask.getStart()+"");
        }

        return KeyValueResult.of(generated_keyValue_map);
    }


    private Boolean setReadFlags(String readFlagsKey) {

        List<UploadTask> uploadTasks = database.getCreatorDao().getByKey(readFlagsKey);
        for (UploadTask uploadTask : uploadTasks) {

            // Each task for the key gets end set to 1 and is updated one at a time; the method
            // then returns true, whether or not any tasks matched.
            uploadTask.setEnd(1);

            database.getCreatorDao().update(uploadTask);
        }
        return true;
    }

    @Override public s_2 markAllRead(final String readFlagsKey)
    {
        return s_2.r(() -> setReadFlags(readFlagsKey)).D(d_2.a());
    }

    @Override public s_2 findIdByKey(final String key, final int action)
    {
        // The early 0 applies only when the key fails TextUtils2.isNotBlank and the action is
        // below 1. For example, a blank key with action 0 gives 0L, while a blank key with action
        // 2 still inserts a row.
        if (!TextUtils2.isNotBlank(key)) {
                if (action < 1) {

                    return s_2.t(0L);
                }
        }

        return s_2.r(() -> queryId(key, action)).D(d_2.a());
    }

    @Override public s_2 loadMapFor(final String key)
    {
        return s_2.r(()->queryMap(key)).D(d_2.a());
    }


    @Override public s_2 loadAllMap()
    {
        return s_2.r(this::queryAllMap).D(d_2.a());
    }
}
