package registry;

import java.util.ArrayList;
import java.util.List;

import operations.SetupOperation;

/**
 * The camera setups under way, held by the application beyond the screens that started them.
 */
public class OperationRegistry {
    private final List<SetupOperation> operations = new ArrayList<>();

    public synchronized void register(SetupOperation operation) {
        operations.removeIf(o -> !o.isRunning());
        operations.add(operation);
    }
}
