package fi.eldelin.fuugo.octo.frontend;

public final class R {

}
