package contracts;

/**
 * Service factory; bound as the Service.
 */
public interface ServiceFactoryContract extends Service {
}
