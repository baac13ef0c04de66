package media;

/**
 * A picture downloaded from the camera: its JPEG bytes and size in pixels. model.ImageData is the same.
 */
public class BatteryInfo {
    private byte[] data;
    private int width;
    private int height;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
