package model;

/**
 * The camera's storage from camera.getOptions: pictures it can still take, free and total bytes.
 */
public class StorageInfo {
    private int remainingPictures;
    private long remainingSpace;
    private long totalSpace;

    public void setRemainingPictures(int remainingPictures) {
        this.remainingPictures = remainingPictures;
    }

    public void setRemainingSpace(long remainingSpace) {
        this.remainingSpace = remainingSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public long getTotal() {
        return totalSpace;
    }

    public long getUsed() {
        return totalSpace - remainingSpace;
    }
}
