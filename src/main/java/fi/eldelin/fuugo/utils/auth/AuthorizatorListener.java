package fi.eldelin.fuugo.utils.auth;

public interface AuthorizatorListener {
}
