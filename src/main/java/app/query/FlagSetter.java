/*
 * Sets a boolean flag for a key and returns an s_2.
 */
package app.query;

import vm.s_2;

public interface FlagSetter
{
    s_2 updateFlag(String key_filename, boolean value);
}
