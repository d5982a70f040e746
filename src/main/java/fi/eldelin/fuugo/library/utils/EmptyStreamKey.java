package fi.eldelin.fuugo.library.utils;

import fi.eldelin.fuugo.videofrontend.StreamKey;

/*
 Stream key that returns empty strings for every object.
 */
final class EmptyStreamKey implements StreamKey {

    @Override
    public final String getStreamKey(Object o) {
        // Same empty result for any object, null included, for key and secret alike.
        return "";
    }

    @Override
    public final String getStreamSecret(Object o) {
        return "";
    }
}
