/*
 * Answers fetchByName by passing the name to the held IdRemove's removeById and casting that
 * result to s_2.
 */
package app.provider;

import app.remote.IdFetch;
import app.remote.IdRemove;

import vm.s_2;

public class RemoteLookup implements IdFetch {
    private final IdRemove source;

    public RemoteLookup(IdRemove source) {
        this.source = source;
    }

    @Override
    public s_2 fetchByName(String name) {
        return (s_2) source.removeById(name);
    }


}
