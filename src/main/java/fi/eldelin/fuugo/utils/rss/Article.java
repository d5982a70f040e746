/*
 * Holds one feed entry as plain string fields that are filled through setters and read back
 * through getters for link, title and description. Description and content pass through stripCdata
 * before they are stored, so CDATA open and close markers never reach those fields.
 */
package fi.eldelin.fuugo.utils.rss;

import java.io.Serializable;

public class Article implements Serializable {

	private String id;
	private String title;
	private String description;
	private String published;
	private String author;
	private String content;
	private String link;

	
	public Article() {
	}



	public final void setLink(String link){
		this.link = link;
	}
	
	public final String getLink(){
		return link;
	}
	
	public final void setId(String id){
		this.id = id;
	}

	public final String getTitle(){
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDescription() {
		return description;
	}
	
	public final void setDescription(String description){
		this.description = stripCdata(description);
	}

	public final void setPublished(String published){
		this.published = published;
	}

	public final void setAuthor(String author){
		this.author = author;
	}

	public final void setContent(String content) {
		this.content = stripCdata(content);
	}

	
	/**
	 * Removes every "<![CDATA[" and "]]>" marker wherever it appears, not only at the ends; for
	 * example "<![CDATA[Hi]]>" becomes "Hi". The input must not be null, since replaceAll is
	 * called on it.
	 */
	private static String stripCdata(String in){
		return in.replaceAll("<!\\[CDATA\\[", "").replaceAll("\\]\\]>", "");		
	}
	
	
	
}
