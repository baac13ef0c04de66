package dao;

/**
 * A marker's details as the floor-plan screen shows them.
 */
public interface MarkerDetails {
}
