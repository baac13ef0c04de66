package fl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for android-async-http's RequestParams (minified): text fields (a), files (i) and maps
 * sent as key[subkey] fields (k). With a file the body is multipart/form-data, else a URL-encoded form.
 */
public class n_2 {
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void a(String key, String value) {
        if (key != null && value != null) fields.put(key, value);
    }

    public void i(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) throw new FileNotFoundException(String.valueOf(file));
        files.put(key, file);
    }

    public void k(String key, Map map) {
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            String name = key + "[" + e.getKey() + "]";
            if (e.getValue() instanceof Map) k(name, (Map) e.getValue());
            else if (e.getValue() != null) a(name, String.valueOf(e.getValue()));
        }
    }

    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : fields.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : fields.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : files.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
        }
        return multipart.build();
    }
}
