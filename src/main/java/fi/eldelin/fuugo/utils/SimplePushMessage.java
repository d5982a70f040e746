package fi.eldelin.fuugo.utils;

/**
 * A message to show the user: its type, title and text. The empty message has "" in each.
 */
public class SimplePushMessage {

	private final String type;
	private final String title;
	private final String text;

	public SimplePushMessage() {
		this("", "", "");
	}

	public SimplePushMessage(String type, String title, String text) {
		this.type = type;
		this.title = title;
		this.text = text;
	}

	public final String getTitle() {
		return title;
	}

	public final String getText() {
		return text;
	}

	@Override
	public String toString() {
		return "SimplePushMessage@type=" + type + ", title=" + title;
	}
}
