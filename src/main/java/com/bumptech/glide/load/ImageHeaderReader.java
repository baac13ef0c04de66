/*
 * Runs a list of header parsers in order over one image source and returns the first orientation
 * other than -1, or the first type other than UNKNOWN. A stream without mark support is wrapped in
 * a RecyclableBufferedInputStream that takes its buffer from the array pool. The stream is marked
 * once and reset after each parser, so every parser reads from the same starting point. A
 * file-descriptor source gets a new buffered stream for each parser, closed afterwards. A
 * ByteBuffer is handed over as is, and any IOException from a parser ends the search and
 * propagates.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import data.FileDescriptorSource;

import pool.ArrayPool;

public abstract class ImageHeaderReader {

    /**
     * Wraps one call on one parser, so runOrientationParsers can loop the same way whether the
     * source is a stream or a file descriptor.
     */
    private interface OrientationParser {
        int parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface TypeParser {
        ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream returns -1 at once, and no parser is called.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // The parsers depend on mark and reset, so a stream that lacks them is buffered first.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Under the InputStream contract, if a parser reads more than 5242880 bytes past the mark,
        // the mark may be lost and the later reset can throw.
        inputStream.mark(5242880);
        final InputStream pooledInputStream = inputStream;
        return runOrientationParsers(list, new OrientationParser() { // from class: com.bumptech.glide.load.ImageHeaderReader.1
            @Override // com.bumptech.glide.load.ImageHeaderReader.OrientationParser
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(pooledInputStream, arrayPool);
                } finally {
                    // The reset runs in finally, so the next parser in the list starts at the
                    // marked position even after this parser consumed bytes.
                    pooledInputStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, final FileDescriptorSource fileDescriptorSource, final ArrayPool arrayPool) throws IOException {
        return runOrientationParsers(list, new OrientationParser() { // from class: com.bumptech.glide.load.ImageHeaderReader.2
            @Override // com.bumptech.glide.load.ImageHeaderReader.OrientationParser
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // Each parser call builds a fresh buffered stream over the same descriptor;
                    // nothing is shared between calls except the descriptor itself.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.descriptor().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    fileDescriptorSource.descriptor();
                    throw th;
                }
                // An IOException on close is swallowed, so the parsed orientation is still
                // returned.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                fileDescriptorSource.descriptor();
                return orientation;
            }
        });
    }

    /**
     * Stops at the first parser with an answer; parsers returning -1, 6, 3 yield 6 and the third
     * is never called, and an empty list yields -1.
     */
    private static int runOrientationParsers(List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationParser.parse(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream pooledInputStream = inputStream;
        return runTypeParsers(list, new TypeParser() { // from class: com.bumptech.glide.load.ImageHeaderReader.3
            @Override // com.bumptech.glide.load.ImageHeaderReader.TypeParser
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(pooledInputStream);
                } finally {
                    pooledInputStream.reset();
                }
            }
        });
    }

    /**
     * The same buffer object goes to every parser, and nothing here rewinds it between calls.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return runTypeParsers(list, new TypeParser() { // from class: com.bumptech.glide.load.ImageHeaderReader.4
            @Override // com.bumptech.glide.load.ImageHeaderReader.TypeParser
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final FileDescriptorSource fileDescriptorSource, final ArrayPool arrayPool) throws IOException {
        return runTypeParsers(list, new TypeParser() { // from class: com.bumptech.glide.load.ImageHeaderReader.5
            @Override // com.bumptech.glide.load.ImageHeaderReader.TypeParser
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.descriptor().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    fileDescriptorSource.descriptor();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                fileDescriptorSource.descriptor();
                return type;
            }
        });
    }

    /**
     * Same first-answer-wins loop as for orientation: for results UNKNOWN then PNG, the result is
     * PNG, and an empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType runTypeParsers(List<ImageHeaderParser> list, TypeParser typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParser.parse(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
