package fi.eldelin.fuugo.utils.image;

public class ImageFetcher {
}
