/*
 * Wraps a native handler that turns JSON responses into message objects and forwards messages to
 * listeners. It has no base class, so it tracks ownership itself in ownsNative, and delete()
 * releases only this object.
 */
package fi.eldelin.ce;

public class SocialMediaMessageHandler {

    /**
     * True when this wrapper must free the native handler; it is cleared before the native delete
     * so the free happens at most once.
     */
    protected boolean ownsNative;
    private long nativePtr;

    public SocialMediaMessageHandler(long nativePtr, boolean cMemOwn) {

        this.ownsNative = cMemOwn;
        this.nativePtr = nativePtr;
    }

    public static long getCPtr(SocialMediaMessageHandler obj) {

        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {

        delete();
    }

    public synchronized void delete() {

        if (nativePtr != 0) {

            if (ownsNative) {

                ownsNative = false;
                SwigContentEngineJNI.delete_SocialMediaMessageHandler(nativePtr);
            }

            nativePtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {

        return (obj instanceof SocialMediaMessageHandler) && (((SocialMediaMessageHandler) obj).nativePtr == nativePtr);
    }

    @Override
    public int hashCode() {

        return ((int) nativePtr);
    }

    public Message parseResponse(String jsonResponse, String pluginId) {

        long cPtr = SwigContentEngineJNI.SocialMediaMessageHandler_parseResponse(nativePtr, this, jsonResponse, pluginId);
        // Zero yields null; otherwise the message is returned without ownership, so deleting the
        // wrapper frees nothing.
        return (cPtr == 0) ? null : new Message(cPtr, false);
    }

    public Message parseErrors(String jsonResponse, String pluginId) {

        long cPtr = SwigContentEngineJNI.SocialMediaMessageHandler_parseErrors(nativePtr, this, jsonResponse, pluginId);
        return (cPtr == 0) ? null : new Message(cPtr, false);
    }

    /**
     * The listeners argument is an opaque handle to a native vector of listener pointers, passed
     * by its raw address.
     */
    public void sendMessageToListeners(Message msg, SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t listeners) {

        SwigContentEngineJNI.SocialMediaMessageHandler_sendMessageToListeners(nativePtr, this, Message.getCPtr(msg), msg,
                SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t.getCPtr(listeners));
    }

    public boolean hasParentNotificationData() {

        return SwigContentEngineJNI.SocialMediaMessageHandler_hasParentNotificationData(this.nativePtr, this);
    }

    public boolean NotifyParent() {

        return SwigContentEngineJNI.SocialMediaMessageHandler_NotifyParent(this.nativePtr, this);
    }
}
