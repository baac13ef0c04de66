package utils;

/**
 * A picture the phone camera took: its JPEG bytes, its file name and its rotation code (1 = 90,
 * 2 = 180, 3 = 270 degrees).
 */
public final class PictureData {
    private final byte[] bytes;
    private final String name;
    private final int rotation;

    public PictureData(byte[] bytes, String name, int rotation) {
        this.bytes = bytes;
        this.name = name;
        this.rotation = rotation;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getName() {
        return name;
    }

    public int getRotation() {
        return rotation;
    }
}
