package fi.eldelin.fuugo.utils.auth;

public class Authorizator {
}
