package converter;

/**
 * Converts markers of the server for the device.
 */
public interface MarkerConverter {
}
