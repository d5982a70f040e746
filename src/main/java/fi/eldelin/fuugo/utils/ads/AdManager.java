package fi.eldelin.fuugo.utils.ads;

public class AdManager {
}
