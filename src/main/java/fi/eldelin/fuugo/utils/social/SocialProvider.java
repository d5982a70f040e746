package fi.eldelin.fuugo.utils.social;

public class SocialProvider {
}
