package app.image.dao;

import java.util.Collections;
import java.util.List;

/**
 * Common base for entities that need no type converters.
 */
public abstract class BaseEntity implements Tagged {

    // No type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
