/*
 * SAX content handler that turns a feed's item elements into Article objects. startElement empties
 * the text buffer, characters appends to it, and endElement copies the buffered text into the
 * current Article by element local name. Closing an item stores that Article in the list and
 * starts a new one, and getArticles returns that same list.
 */
package fi.eldelin.fuugo.utils.rss;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {
	 private Article currentArticle = new Article();
	 private List<Article> articles = new ArrayList<Article>();
	 private int itemCount = 0;
	 StringBuffer text = new StringBuffer("");
   
     public final List<Article> getArticles() {
		return articles;
	 }

     @Override
	 public void startElement(String uri, String localName, String qName, Attributes attributes) {  	
    	// The buffer holds only text seen since the most recent opening tag, so for
    	// <title>a<b>x</b>y</title> the title becomes "xy".
    	text = new StringBuffer("");
     }

     @Override
	 public void endElement(String uri, String localName, String qName) throws SAXException {
        // Names are matched case-insensitively and regardless of parent, so channel-level fields
        // set before the first item stay in currentArticle unless that item overwrites them.
        if ((localName).equalsIgnoreCase("title")) {
     	   currentArticle.setTitle(text.toString());
        } else if (localName.equalsIgnoreCase("description")) {
     	   currentArticle.setDescription(text.toString());
        } else if (localName.equalsIgnoreCase( "published")) {
     	   currentArticle.setPublished(text.toString());
        } else if (localName.equalsIgnoreCase("id")) {
     	   currentArticle.setId(text.toString());
        } else if (localName.equalsIgnoreCase( "author")) {
     	   currentArticle.setAuthor(text.toString());
     	} else if (localName.equalsIgnoreCase("content")) {
     		currentArticle.setContent(text.toString());
     	} else if (localName.equalsIgnoreCase("link")) {
     	   currentArticle.setLink(text.toString());
     	} else if (localName.equalsIgnoreCase("item")){
     	}
        if (localName.equalsIgnoreCase("item")) {
            // Items after the 150th are skipped, so articles holds at most 150 entries.
            if (itemCount < 150)
            {
              articles.add(currentArticle);
            }
            // A fresh Article is made even for skipped items, and itemCount keeps counting past
            // 150.
            currentArticle = new Article();
            itemCount++;
        }

     }

     @Override
	 public void characters(char ch[], int start, int length) {
    	// A parser may deliver one text node in several chunks, so the pieces are appended rather
    	// than assigned.
    	text.append(new String(ch, start, length));
     }
}
