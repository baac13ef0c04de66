/*
 * Pulls successive JPEG frames from a stream in which each frame is a text header followed by
 * image data. decodeFrame marks the stream and scans for the start marker to learn the header
 * length. It then resets and parses the header, and resets again to skip the header and read
 * exactly Content-Length bytes. Without a usable Content-Length it reads up to the end marker
 * instead.
 */
package app.mjpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegFrameReader extends DataInputStream {

    /*** Marker to identify the start of JPEG image data. */
    private final byte[] SOI_MARKER = {(byte) 0xFF, (byte) 0xD8};

    /*** Marker to identify where JPEG image data ends. */
    private final byte[] EOI_MARKER = {(byte) 0xFF, (byte) 0xD9};

    /*** The maximum header data size. */
    private static final int HEADER_MAX_LENGTH = 100;

    /*** The maximum frame data length. */
    private static final int FRAME_MAX_LENGTH = 40000 + HEADER_MAX_LENGTH;


    public MjpegFrameReader(InputStream in) {
        // The buffer is as large as the mark limit, so reset stays valid after scanning up to
        // FRAME_MAX_LENGTH bytes.
        super(new BufferedInputStream(in, FRAME_MAX_LENGTH));
    }


    /**
     * Returns the bytes consumed up to and including the marker, e.g. 60 header bytes then FF D8
     * gives 62. It gives -1 if nothing matches within FRAME_MAX_LENGTH bytes, and readUnsignedByte
     * throws EOFException at stream end.
     */
    private int indexOfMarker(DataInputStream dis, byte[] marker) throws IOException {
        int pos = 0;
        for (int i = 0; i < FRAME_MAX_LENGTH; i++) {
            byte dataByte = (byte) dis.readUnsignedByte();
            if (dataByte == marker[pos]) {
                pos++;
                if (pos == marker.length) {
                    return i + 1 // data + 1 last byte of marker
                    ;
                }
            } else {
                pos = 0;
            }
        }
        return -1;
    }


    /**
     * Unbounded scan that returns every byte from the current position through the marker, so
     * right after the header it yields the whole JPEG from FF D8 to FF D9.
     */
    private byte[] readUntilMarker(DataInputStream dis, byte[] marker) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(FRAME_MAX_LENGTH);
        int pos = 0;
        while (pos < marker.length) {
            byte dataByte = (byte) dis.readUnsignedByte();
            out.write(dataByte);
            if (dataByte == marker[pos]) {
                pos++;
            } else {
                pos = 0;
            }
        }
        return out.toByteArray();
    }


    /**
     * Count of bytes before the marker: 62 - 2 = 60 in the example above, which decodeFrame uses
     * as the header length.
     */
    private int markerEndOffset(DataInputStream dis, byte[] marker) throws IOException {
        int index = indexOfMarker(dis, marker);
        int result = -1;
        if (index >= 0) {
            result = index - marker.length;
        }
        return result;
    }


    private int parseContentLength(byte[] headerBytes) throws IOException {
        ByteArrayInputStream headerIn = new ByteArrayInputStream(headerBytes);
        Properties props = new Properties();
        props.load(headerIn);
        // Properties accepts ':' as separator, so "Content-Length: 5120" yields 5120. A missing
        // key gives null, and parseInt(null) throws the NumberFormatException caught in
        // decodeFrame.
        return Integer.parseInt(props.getProperty("Content-Length"));
    }


    public Bitmap decodeFrame() throws IOException {
        int headerLen;
        int imageLen;

        mark(FRAME_MAX_LENGTH);
        headerLen = markerEndOffset(this, SOI_MARKER);
        reset();
        if (headerLen < 0) throw new IOException("No frame start within " + FRAME_MAX_LENGTH + " bytes");
        byte[] header = new byte[headerLen];
        readFully(header);
        try {
            imageLen = parseContentLength(header);
        } catch (NumberFormatException nfe) {
            // there's no Content-Length header so we will just have to find the image end
            nfe.getStackTrace();
            return BitmapFactory.decodeStream(new ByteArrayInputStream(readUntilMarker(this, EOI_MARKER)));
        }

        // Back to the header start; the header is skipped rather than reused, e.g. skip 60, then
        // read 5120 image bytes.
        reset();

        byte[] frameData = new byte[imageLen];

        skipBytes(headerLen);
        readFully(frameData);

        return BitmapFactory.decodeStream(new ByteArrayInputStream(frameData));
    }
}
