package fi.eldelin.fuugo.utils.anim;

public class DepthPageTransformer {
}
