/*
 * Lets Java code receive social media plugin events. The public constructors create a native
 * listener and connect it as a director, so native notifications reach Java overrides of the
 * notify, obtain and AvType methods. Each such method checks whether the runtime class is exactly
 * this one, then calls either the virtual native entry point or the explicit base implementation.
 * Ownership sits in the inherited owned flag and can move between Java and native through the
 * release and take methods, which also inform the native side.
 */
package fi.eldelin.ce;

import fi.eldelin.ce.AvContent.AvType;

public class SocialMediaPluginListener extends PluginListener {

    private long nativePtr;

    public SocialMediaPluginListener(long nativePtr, boolean cMemOwn) {

        super(SwigContentEngineJNI.SocialMediaPluginListener_SWIGUpcast(nativePtr), cMemOwn);
        this.nativePtr = nativePtr;
    }

    public static long getCPtr(SocialMediaPluginListener obj) {

        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {

        delete();
    }

    @Override
    public synchronized void delete() {

        if (nativePtr != 0) {

            // owned is cleared before the native free so a second delete() cannot free twice;
            // swigDirectorDisconnect relies on the same flag to skip the free.
            if (owned) {

                owned = false;
                SwigContentEngineJNI.delete_SocialMediaPluginListener(nativePtr);
            }

            nativePtr = 0;
        }

        super.delete();
    }

    @Override
    protected void swigDirectorDisconnect() {

        // Clearing owned first makes delete() zero the pointer without freeing the native object.
        owned = false;
        delete();
    }

    @Override
    public void swigReleaseOwnership() {

        owned = false;
        // Java gives up ownership: delete() or finalization will no longer free the native
        // listener, and the native side is informed through change_ownership.
        SwigContentEngineJNI.SocialMediaPluginListener_change_ownership(this, nativePtr, false);
    }

    @Override
    public void swigTakeOwnership() {

        // Takes ownership back, so delete() or finalization frees the native listener again.
        owned = true;
        SwigContentEngineJNI.SocialMediaPluginListener_change_ownership(this, nativePtr, true);
    }

    @Override
    public boolean equals(Object obj) {

        return (obj instanceof SocialMediaPluginListener) && (((SocialMediaPluginListener) obj).nativePtr == nativePtr);
    }

    @Override
    public int hashCode() {

        // Low 32 bits of the pointer; for example 0x200000001 gives 1.
        return ((int) nativePtr);
    }

    public SocialMediaPluginListener(AvType type) {

        // type.swigValue() is read here, so a null type throws NullPointerException before any
        // native object exists.
        this(SwigContentEngineJNI.new_SocialMediaPluginListener__SWIG_0(type.swigValue()), true);
        // Connection must follow creation because it needs the nativePtr set by this(...); it
        // passes the current owned flag, which is true here.
        SwigContentEngineJNI.SocialMediaPluginListener_director_connect(this, nativePtr, owned, true);
    }

    public SocialMediaPluginListener() {

        this(SwigContentEngineJNI.new_SocialMediaPluginListener__SWIG_1(), true);
        SwigContentEngineJNI.SocialMediaPluginListener_director_connect(this, nativePtr, owned, true);
    }

    public void notifyMessagesReceived(Plugin srcPlugin, VectorMessage messages) {

        // An exact-class instance uses the virtual native call. A subclass reaches this body only
        // through super, so the explicit variant runs the native base implementation instead of
        // dispatching back into the Java override, which would recurse.
        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyMessagesReceived(nativePtr, this, Plugin.getCPtr(srcPlugin), srcPlugin,
                    VectorMessage.getCPtr(messages), messages);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyMessagesReceivedSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(srcPlugin), srcPlugin, VectorMessage.getCPtr(messages), messages);
        }
    }

    public void notifyStatusUpdated(Plugin plugin, MessagePostStatus status) {

        // Same class-based dispatch choice as notifyMessagesReceived.
        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyStatusUpdated(nativePtr, this, Plugin.getCPtr(plugin), plugin,
                    MessagePostStatus.getCPtr(status), status);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyStatusUpdatedSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(plugin), plugin, MessagePostStatus.getCPtr(status), status);
        }
    }

    public void notifyRecommendationsFetched(Plugin srcPlugin, VectorRecommender recommendations) {

        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyRecommendationsFetched(nativePtr, this, Plugin.getCPtr(srcPlugin), srcPlugin,
                    VectorRecommender.getCPtr(recommendations), recommendations);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyRecommendationsFetchedSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(srcPlugin), srcPlugin, VectorRecommender.getCPtr(recommendations), recommendations);
        }
    }

    public void notifyLoginFirstStepCompleted(Plugin plugin, String url, boolean hasExpired) {

        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyLoginFirstStepCompleted(nativePtr, this, Plugin.getCPtr(plugin), plugin, url,
                    hasExpired);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyLoginFirstStepCompletedSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(plugin), plugin, url, hasExpired);
        }
    }

    public void notifyUserLoggedIn(Plugin plugin, String id, String name) {

        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedIn(nativePtr, this, Plugin.getCPtr(plugin), plugin, id, name);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedInSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(plugin), plugin, id, name);
        }
    }

    public void notifyUserLoggedOut(Plugin plugin, String id) {

        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedOut(nativePtr, this, Plugin.getCPtr(plugin), plugin, id);
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedOutSwigExplicitSocialMediaPluginListener(nativePtr, this,
                    Plugin.getCPtr(plugin), plugin, id);
        }
    }

    public String obtainUserAuthorization(String url) {

        // Returns the native result as a Java string, with the entry point chosen by the same
        // class check as the notify methods.
        return (getClass() == SocialMediaPluginListener.class) ?
                SwigContentEngineJNI.SocialMediaPluginListener_obtainUserAuthorization(nativePtr, this, url) :
                SwigContentEngineJNI.SocialMediaPluginListener_obtainUserAuthorizationSwigExplicitSocialMediaPluginListener(nativePtr, this, url);
    }

    public void setAvType(AvType type) {

        if (getClass() == SocialMediaPluginListener.class) {

            SwigContentEngineJNI.SocialMediaPluginListener_setAvType(nativePtr, this, type.swigValue());
        }
        else {

            SwigContentEngineJNI.SocialMediaPluginListener_setAvTypeSwigExplicitSocialMediaPluginListener(nativePtr, this, type.swigValue());
        }
    }

    public AvType getAvType() {

        // The native integer from whichever entry point the class check picks is mapped back to an
        // AvType constant.
        return AvType
                .swigToEnum((getClass() == SocialMediaPluginListener.class) ? SwigContentEngineJNI.SocialMediaPluginListener_getAvType(nativePtr, this) :
                        SwigContentEngineJNI.SocialMediaPluginListener_getAvTypeSwigExplicitSocialMediaPluginListener(nativePtr, this));
    }
}
