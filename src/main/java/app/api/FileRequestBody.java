/*
 * Request body, extending np.b0_2, that sends a file's bytes and reports upload progress as a
 * percentage. a() gives the file length, b() the content type passed in, and f() copies the file
 * into the sink in 2048-byte chunks. After each chunk it posts one ProgressRunnable to a
 * main-looper Handler, which calls the listener.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileRequestBody extends np.b0_2 {

    private File file;
    private ProgressListener listener;
    private np.w_2 contentType;

    public FileRequestBody(File file, np.w_2 contentType, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
        this.contentType = contentType;
    }

    // Content length: the size of the file.
    @Override
    public long a() {
        return file.length();
    }

    // Content type given at construction.
    @Override
    public np.w_2 b() {
        return contentType;
    }

    // Streams the file into the sink, reporting progress on the main thread.
    @Override
    public void f(aq.c_2 sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.g(buffer, 0, read);
                // Each runnable keeps the counts from that moment: for a 5000-byte file the
                // listener gets 40, 81 and 100.
                handler.post(new ProgressRunnable(uploaded, fileLength));
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private class ProgressRunnable implements Runnable {
        private long bytesWritten;
        private long totalBytes;

        public ProgressRunnable(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        public void run() {
            // Multiplying before dividing keeps integer division from dropping partial progress to
            // 0.
            listener.onProgress((int) (100 * bytesWritten / totalBytes));
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
