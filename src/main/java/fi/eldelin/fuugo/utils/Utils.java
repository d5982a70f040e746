package fi.eldelin.fuugo.utils;

public class Utils {
}
