package item;

/**
 * Item bindings of the root graph: the database manager as the item repository.
 */
public class ItemModule extends app.repository.RepositoryModule {
}
