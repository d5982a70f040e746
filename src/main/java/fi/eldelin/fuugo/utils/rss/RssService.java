package fi.eldelin.fuugo.utils.rss;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Fetches and parses a feed off the UI thread. It shows the progress dialog, where it has one,
 * before the work and dismisses it afterwards.
 */
public class RssService extends AsyncTask<String, String, List<Article>>
{
		private ProgressDialog progressDialog;
		
        protected List<Article> doInBackground(String... urls)
        {
            return fetchArticles(urls);
        }

        /**
         * Runs on the UI thread with the list returned from doInBackground.
         */
        protected void onPostExecute(List<Article> result)
        {
            if (result != null)
            for (Article item : result)
            {
                String str = "... " + item.getTitle();
                String desc = "... " + item.getDescription();
                String link = "... " + item.getLink();
            }
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        protected void onPreExecute()
        {
            if (progressDialog != null)
                progressDialog.show();
        }

    
  /**
   * Only urls[0] is read and any further URLs are ignored. Returns the parsed articles, or null
   * when opening, parsing or parser setup throws.
   */
  private static List<Article> fetchArticles(String... urls)
  {
	 String urlToRss = urls[0];
	 
	 try 
     {
         //get a factory
         SAXParserFactory spf = SAXParserFactory.newInstance();
         //get a new SAXParser from the SAXParserFactory
         SAXParser sp = spf.newSAXParser();
         //get the XMLReader of the SAXParser we created
         XMLReader xr = sp.getXMLReader();
         //do not resolve external entities of the feed
         xr.setEntityResolver(new EntityResolver() {
             @Override
             public InputSource resolveEntity(String publicId, String systemId) {
                 // Every external entity resolves to empty input, so the parser never opens a
                 // referenced DTD or file.
                 return new InputSource(new StringReader(""));
             }
         });
         //create a url-object
         URL url = new URL(urlToRss);
         //create a new instance of the SAXHandler we created 
         RssHandler RSSReader = new RssHandler();
         //assign our rssReader (which extends DefaultHandler) as ContentHandler for the SAXParser
         xr.setContentHandler(RSSReader);
         //parse the data from the url-object
         InputStream in = url.openStream();
         try
         {
             xr.parse(new InputSource(in));
         }
         finally
         {
             in.close();
         }
         //get the parsed data
         return RSSReader.getArticles();
     } 
     catch (IOException e) 
     {
         String what = e.getMessage() + " >> " + e.toString();
     }
     catch (SAXException e) 
     {
    	 String what1 = e.toString();
    	 e.printStackTrace();
     } 
     catch (ParserConfigurationException e) 
     {
    	 String what1 = e.toString();
     }
     // Reached only after one of the exceptions above was caught.
     return null;
   } 
}
