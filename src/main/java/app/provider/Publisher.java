/*
 * Forwards each MediaRemote call unchanged to a held MediaRemoteAlt and casts its return value to
 * s_2, so a source returning another type makes the call throw ClassCastException.
 */
package app.provider;

import java.util.List;

import app.remote.MediaRemote;
import app.remote.MediaRemoteAlt;

import vm.s_2;

public class Publisher implements MediaRemote {

    private final MediaRemoteAlt source;


    Publisher(MediaRemoteAlt source) {
        this.source = source;

    }

    @Override
    public s_2 uploadAll(List ids) {
        return (s_2) source.uploadAll(ids);
    }

    @Override
    public s_2 fetchMedia(String url) {
        return (s_2) source.fetchMedia(url);
    }

    @Override
    public s_2 fetchMediaPage(String url, String etag) {
        return (s_2) source.fetchMediaPage(url, etag);
    }
}
