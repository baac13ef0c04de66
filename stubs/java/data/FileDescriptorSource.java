package data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;

/** Adapter: com.bumptech.glide.load.data.ParcelFileDescriptorRewinder (final there, so this wraps one); descriptor() = rewindAndGet. */
public final class FileDescriptorSource {
    public final ParcelFileDescriptorRewinder real;

    public FileDescriptorSource(ParcelFileDescriptorRewinder real) { this.real = real; }

    public ParcelFileDescriptor descriptor() throws IOException { return real.rewindAndGet(); }
}
