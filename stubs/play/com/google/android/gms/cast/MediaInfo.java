/*
 * Stand-in for Google Cast's media description (com.google.android.gms.cast).
 */
package com.google.android.gms.cast;

public class MediaInfo {

	public static final int STREAM_TYPE_BUFFERED = 1;
	public static final int STREAM_TYPE_LIVE = 2;

	private final String contentId;
	private int streamType = STREAM_TYPE_BUFFERED;
	private String contentType = null;
	private MediaMetadata metadata = null;

	MediaInfo(String contentId) {
		this.contentId = contentId;
	}

	public MediaMetadata getMetadata() {
		return metadata;
	}

	@Override
	public String toString() {
		return "MediaInfo:" + contentId + " (" + contentType + ")";
	}

	public static class Builder {
		private final MediaInfo info;

		public Builder(String contentId) {
			info = new MediaInfo(contentId);
		}

		public Builder setStreamType(int streamType) {
			info.streamType = streamType;
			return this;
		}

		public Builder setContentType(String contentType) {
			info.contentType = contentType;
			return this;
		}

		public Builder setMetadata(MediaMetadata metadata) {
			info.metadata = metadata;
			return this;
		}

		public MediaInfo build() {
			return info;
		}
	}
}
