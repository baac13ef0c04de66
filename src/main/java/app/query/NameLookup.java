/*
 * Looks up a record by file name and returns an s_2.
 */
package app.query;

import vm.s_2;

public interface NameLookup
{
    s_2 fetchByName(String fileName);
}
