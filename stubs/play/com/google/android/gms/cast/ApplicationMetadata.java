/*
 * Stand-in for Google Cast's receiver application metadata (com.google.android.gms.cast).
 */
package com.google.android.gms.cast;

public class ApplicationMetadata {

	private final String applicationId;

	public ApplicationMetadata(String applicationId) {
		this.applicationId = applicationId;
	}

	@Override
	public String toString() {
		return "ApplicationMetadata:" + applicationId;
	}
}
