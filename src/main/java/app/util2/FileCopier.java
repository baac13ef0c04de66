package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream or a file into a file; a failed copy gives null and leaves no half file.
 */
public final class FileCopier {

    private FileCopier() {
    }

    public static File copyStream(File dest, InputStream in) {
        if (dest == null || in == null) return null;
        try (InputStream source = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return null;
        }
    }

    public static File copy(File from, File to) {
        try {
            return copyStream(to, new FileInputStream(from));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
