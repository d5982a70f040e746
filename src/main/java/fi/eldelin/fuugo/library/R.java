package fi.eldelin.fuugo.library;

public final class R {
}
