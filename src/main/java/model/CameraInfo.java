package model;

/**
 * What the camera says about itself at /osc/info.
 */
public class CameraInfo {
    private String model;
    private String firmwareVersion;
    private String serialNumber;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
