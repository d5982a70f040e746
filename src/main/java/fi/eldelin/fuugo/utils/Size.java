package fi.eldelin.fuugo.utils;

public final class Size {

	public final int width;
	public final int height;
	
	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final String toString() {
		return "Size@" + width + "x" + height;
	}
	
	
	/**
	 * Calculates a resized version of a source frame relative to a destination
	 * frame.
	 * @param srcW
	 * @param srcH
	 * @param dstW
	 * @param dstH
	 * @return the resized frame
	 */
	public static Size fitSize(int srcW, int srcH, int dstW, int dstH) {
		int dw = dstW - srcW;
		int dh = dstH - srcH;
		
		if (dw > 0 && dh == 0) { // expand horizontally
			srcH = (srcH * srcW) / dstW;
		} else if (dw > 0 && dh < 0) {
			srcH = (srcH * srcW) / dstW;
		} else if (dw > 0 && dh > 0) {
			// Both branches give the result the destination's aspect ratio. They keep srcW when
			// width is the limiting side, else srcH; for example, 100x100 into 400x200 gives
			// 100x50.
			if (isWidthLimited(srcW, srcH, dstW, dstH)) {
				srcH = (dstH * srcW) / dstW ;
			} else {
				srcW = (dstW * srcH) / dstH ;
			}
		} else if (dw == 0 && dh < 0) {
			// size kept as is
		} else if (dw == 0 && dh > 0) {
			srcW = (srcW * srcH) / dstH;
		} else if (dw < 0 && dh == 0) {
			// size kept as is
		} else if (dw < 0 && dh > 0) {
			srcW = (dstW * srcH) / dstH ;
		} else if (dw < 0 && dh < 0) {
			if (isWidthLimited(srcW, srcH, dstW, dstH)) {
				srcH = (dstH * srcW) / dstW ;
			} else {
				srcW = (dstW * srcH) / dstH ;
			}
		}

		// Integer division truncates. A zero dstW or dstH in a branch that divides by it throws
		// ArithmeticException.
		return new Size(srcW,srcH);
	}
	
	/**
	 * A tie counts as width-limited.
	 */
	private static boolean isWidthLimited(int srcW, int srcH, int dstW, int dstH) {
		return (double)srcW / (double)dstW <= (double)srcH / (double)dstH;
	}
}
