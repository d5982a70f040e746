/*
 * Wraps a native social media plugin. Login, posting, user details, recommendation fetching and
 * listener management all forward to JNI calls with the stored pointer. Ownership lives in the
 * inherited owned flag, and delete() frees this level before the Plugin level. Overloads with
 * fewer parameters call separate native entry points rather than filling in values in Java.
 * Returned vectors are owned by their new wrappers, and content and listener arguments are passed
 * as raw pointers, with null becoming zero.
 */
package fi.eldelin.ce;

import fi.eldelin.ce.AvContent.AvType;

public class SocialMediaPlugin extends Plugin {

    private long nativePtr;

    public SocialMediaPlugin(long nativePtr, boolean cMemOwn) {

        // The Plugin base keeps the upcast address while this class keeps the derived one for its
        // own calls.
        super(SwigContentEngineJNI.SocialMediaPlugin_SWIGUpcast(nativePtr), cMemOwn);
        this.nativePtr = nativePtr;
    }

    public static long getCPtr(SocialMediaPlugin obj) {

        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {

        delete();
    }

    @Override
    public synchronized void delete() {

        // owned is cleared before the native free and the pointer is zeroed afterwards, so
        // repeated delete() calls free at most once.
        if (nativePtr != 0) {

            if (owned) {

                owned = false;
                SwigContentEngineJNI.delete_SocialMediaPlugin(nativePtr);
            }

            nativePtr = 0;
        }

        super.delete();
    }

    @Override
    public boolean equals(Object obj) {

        return (obj instanceof SocialMediaPlugin) && (((SocialMediaPlugin) obj).nativePtr == nativePtr);
    }

    @Override
    public int hashCode() {

        // Keeps only the low 32 bits of the pointer, so two plugins may share a hash while
        // equals() tells them apart.
        return ((int) nativePtr);
    }

    @Override
    public PluginType getType() {

        // The native integer type code is mapped back to a PluginType constant.
        return PluginType.swigToEnum(SwigContentEngineJNI.SocialMediaPlugin_getType(nativePtr, this));
    }

    @Override
    public boolean configure(SWIGTYPE_p_CeProperties config) {

        // The properties object is passed only as its raw address; a null config becomes zero.
        return SwigContentEngineJNI.SocialMediaPlugin_configure(nativePtr, this, SWIGTYPE_p_CeProperties.getCPtr(config));
    }

    public boolean sendRecommendation(AvContent content, String msg) {

        // content goes native as its raw pointer together with the Java wrapper; null content is
        // passed on as a zero pointer.
        return SwigContentEngineJNI.SocialMediaPlugin_sendRecommendation__SWIG_0(nativePtr, this, AvContent.getCPtr(content),
                content, msg);
    }

    public boolean sendRecommendation(AvContent content) {

        return SwigContentEngineJNI.SocialMediaPlugin_sendRecommendation__SWIG_1(nativePtr, this, AvContent.getCPtr(content),
                content);
    }

    public boolean sendComment(Message msg) {

        return SwigContentEngineJNI.SocialMediaPlugin_sendComment(nativePtr, this, Message.getCPtr(msg), msg);
    }

    public boolean sendStatus(Message msg) {

        return SwigContentEngineJNI.SocialMediaPlugin_sendStatus(nativePtr, this, Message.getCPtr(msg), msg);
    }

    public String getUserName() {

        return SwigContentEngineJNI.SocialMediaPlugin_getUserName(nativePtr, this);
    }

    public String getUserId() {

        return SwigContentEngineJNI.SocialMediaPlugin_getUserId(nativePtr, this);
    }

    public String getUserImage() {

        return SwigContentEngineJNI.SocialMediaPlugin_getUserImage(nativePtr, this);
    }

    public VectorMessage receiveMessages() {

        // Each call builds a new owning vector wrapper; calling delete() on it frees the native
        // vector without waiting for finalization.
        return new VectorMessage(SwigContentEngineJNI.SocialMediaPlugin_receiveMessages(nativePtr, this), true);
    }

    public boolean receiveRecommendations(String json) {

        return SwigContentEngineJNI.SocialMediaPlugin_receiveRecommendations__SWIG_0(nativePtr, this, json);
    }

    public boolean receiveRecommendations() {

        return SwigContentEngineJNI.SocialMediaPlugin_receiveRecommendations__SWIG_1(nativePtr, this);
    }

    public void addSocialMediaPluginListener(SocialMediaPluginListener l) {

        // Only the listener's pointer and Java object are passed. If that wrapper owns its native
        // listener and is collected, finalization frees it, so keep it reachable while registered
        // and pass the same instance to removeSocialMediaPluginListener.
        SwigContentEngineJNI.SocialMediaPlugin_addSocialMediaPluginListener(nativePtr, this, SocialMediaPluginListener.getCPtr(l), l);
    }

    public void removeSocialMediaPluginListener(SocialMediaPluginListener l) {

        SwigContentEngineJNI.SocialMediaPlugin_removeSocialMediaPluginListener(nativePtr, this, SocialMediaPluginListener.getCPtr(l), l);
    }

    public boolean startLogin(String url) {

        return SwigContentEngineJNI.SocialMediaPlugin_startLogin(nativePtr, this, url);
    }

    public boolean finalizeLogin(String path) {

        return SwigContentEngineJNI.SocialMediaPlugin_finalizeLogin(nativePtr, this, path);
    }

    public void doCurrentUserLogout(boolean userExplicitAction) {

        SwigContentEngineJNI.SocialMediaPlugin_doCurrentUserLogout(nativePtr, this, userExplicitAction);
    }

    public boolean isLoggedIn() {

        return SwigContentEngineJNI.SocialMediaPlugin_isLoggedIn(nativePtr, this);
    }

    public VectorRecommender getRecommendationsForContent(AvContent content, boolean addProfiles, String query) {

        // Each overload calls its own native entry point; the returned vector is owned by the new
        // wrapper.
        return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_0(nativePtr, this,
                AvContent.getCPtr(content), content, addProfiles, query), true);
    }

    public VectorRecommender getRecommendationsForContent(AvContent content, boolean addProfiles) {

        return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_1(nativePtr, this,
                AvContent.getCPtr(content), content, addProfiles), true);
    }

    public VectorRecommender getRecommendationsForContent(AvContent content) {

        return new VectorRecommender(
                SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_2(nativePtr, this, AvContent.getCPtr(content), content),
                true);
    }

    public VectorRecommender getRecommendationsForContentType(AvType type, boolean addProfiles, String query) {

        // swigValue() is called on type directly, so a null type throws NullPointerException
        // before any native call.
        return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_0(nativePtr, this,
                type.swigValue(), addProfiles, query), true);
    }

    public VectorRecommender getRecommendationsForContentType(AvType type, boolean addProfiles) {

        return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_1(nativePtr, this,
                type.swigValue(), addProfiles), true);
    }

    public VectorRecommender getRecommendationsForContentType(AvType type) {

        return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_2(nativePtr, this,
                type.swigValue()), true);
    }

    public int getRecommendationsCountForContent(AvContent content, boolean addMessages, String messageType) {

        // The two shorter overloads below map to their own native entry points rather than
        // forwarding to this one.
        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_0(nativePtr, this,
                AvContent.getCPtr(content), content, addMessages, messageType);
    }

    public int getRecommendationsCountForContent(AvContent content, boolean addMessages) {

        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_1(nativePtr, this,
                AvContent.getCPtr(content), content, addMessages);
    }

    public int getRecommendationsCountForContent(AvContent content) {

        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(nativePtr, this,
                AvContent.getCPtr(content), content);
    }

    public int getRecommendationsCountForContentType(AvType type, boolean addMessages, String messageType) {

        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_0(nativePtr, this, type.swigValue(),
                addMessages, messageType);
    }

    public int getRecommendationsCountForContentType(AvType type, boolean addMessages) {

        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_1(nativePtr, this, type.swigValue(),
                addMessages);
    }

    public int getRecommendationsCountForContentType(AvType type) {

        // As with the other content-type overloads, type must not be null.
        return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_2(nativePtr, this, type.swigValue());
    }
}
