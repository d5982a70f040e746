/*
 * Stand-in for the native content engine's five libraries (libaxel, libaxel_player, libcurl,
 * libtinyxml, libcontentengine): the build makes each an empty shared object from this file, for
 * ContentEngine.loadNativeLibraries to load; the engine's work is done by the Robolectric shadow
 * beside it (fi/eldelin/ce/ShadowSwigContentEngineJNI.java).
 */
