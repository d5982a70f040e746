package fi.eldelin.fuugo.utils.audio;

public class AudioPlayer {
}
