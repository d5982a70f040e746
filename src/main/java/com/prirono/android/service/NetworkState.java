/*
 * Coarse connectivity state that NetworkMonitor keeps and that getState reports as a string.
 */
package com.prirono.android.service;

public enum NetworkState {UNKNOWN, CONNECTED, NOT_CONNECTED};
