/*
 * Looks up a record by row id and returns an s_2.
 */
package app.query;

import vm.s_2;

public interface IdLookup
{
    s_2 fetchById(int rowId);
}
