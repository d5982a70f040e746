package fi.eldelin.fuugo.utils.image.effects;

/**
 * Image manipulation with convolution matrices.
 */
public class ConvolutionMatrix {
}
