package fi.eldelin.fuugo.accesscontrol.api;

public final class R {
}
