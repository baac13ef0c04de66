package contracts;

/**
 * Service bound by app/inject.
 */
public interface Service {
}
