package app.data;

/**
 * The login code's account endpoints (data.Repository) as the login graph provides them.
 */
public interface Repository extends data.Repository {
}
