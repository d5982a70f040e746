/*
 * Wraps a native drawing canvas bound to a window handle, built either from a raw handle or from
 * an Android Surface converted to a native window. Width and height get and set calls go through
 * JNI. Canvases built by either of these constructors own their native object and release it in
 * delete or finalize.
 */
package fi.eldelin.ce;

import android.view.Surface;

public class Canvas {

	public Canvas(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Canvas obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_Canvas(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected Canvas(SWIGTYPE_p_void aWindowId) {
		this(SwigContentEngineJNI.new_Canvas(SWIGTYPE_p_void
				.getCPtr(aWindowId)), true);
	}
	
	public Canvas(Surface surface) {
		this(SwigContentEngineJNI.new_Canvas
			(SwigContentEngineJNI.surfaceToNativeWindow(surface)), true);

		String _ce_fw = "surface" + surface;
	}

	public SWIGTYPE_p_void getWindowId() {
		long cPtr = SwigContentEngineJNI.Canvas_getWindowId(swigCPtr, this);
		// The window handle comes back as a non-owning wrapper, or null when the native side
		// reports address 0.
		return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
	}

	public void setWidth(long width) {
		SwigContentEngineJNI.Canvas_setWidth(swigCPtr, this, width);
	}

	public void setHeight(long height) {
		SwigContentEngineJNI.Canvas_setHeight(swigCPtr, this, height);
	}

	public long getWidth() {
		return SwigContentEngineJNI.Canvas_getWidth(swigCPtr, this);
	}

	public long getHeight() {
		return SwigContentEngineJNI.Canvas_getHeight(swigCPtr, this);
	}

	private long swigCPtr;

	protected boolean swigCMemOwn;

}
