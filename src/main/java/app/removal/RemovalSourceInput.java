package app.removal;

import app.remote.IdRemove;

/**
 * Removal by id; bound as the IdRemove.
 */
public interface RemovalSourceInput extends IdRemove {
}
