// Stand-in for the YouTube Data API's videos.insert (google-api-services-youtube with its resumable media upload;
// it needs Google's servers and a registered app): the upload is kept on the device under the signed-in account,
// sent in chunks with progress in percent, and given an 11-character video id.
package youtube;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class YouTubeVideos {
    public static final int CHUNK = 256 * 1024;
    private static final List<Video> videos = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    public interface ProgressListener {
        void onProgress(int percent);
    }

    public static final class Video {
        public final String id, account, title, description, privacy;
        public final byte[] bytes;

        Video(String id, String account, byte[] bytes, String title, String description, String privacy) {
            this.id = id;
            this.account = account;
            this.bytes = bytes;
            this.title = title;
            this.description = description;
            this.privacy = privacy;
        }
    }

    private YouTubeVideos() {}

    public static String insert(String account, byte[] bytes, String title, String description, String privacy,
                                ProgressListener listener) throws IOException {
        if (account == null) throw new IOException("401 Unauthorized {\"message\": \"Login Required.\"}");
        if (bytes.length == 0) throw new IOException("400 Bad Request {\"message\": \"The video file is empty.\"}");
        for (int sent = 0; sent < bytes.length; ) {
            sent = Math.min(bytes.length, sent + CHUNK);
            listener.onProgress((int) (100L * sent / bytes.length));
        }
        byte[] raw = new byte[8];
        random.nextBytes(raw);
        String id = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        synchronized (videos) {
            videos.add(new Video(id, account, bytes.clone(), title, description, privacy));
        }
        return id;
    }

    public static List<Video> videos() {
        synchronized (videos) {
            return new ArrayList<>(videos);
        }
    }
}
