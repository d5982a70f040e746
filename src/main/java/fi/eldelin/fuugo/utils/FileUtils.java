/*
 * Small file helpers: dated report names, asset checks, and reading and writing text files in the
 * app's private files directory. writeFileAsync wraps its arguments in FileTaskParams and runs
 * FileTask, which calls writeFile on a background thread. I/O errors are printed rather than
 * thrown, so callers get no failure signal.
 */
package fi.eldelin.fuugo.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Utility class for file operations
 * 
 */
public class FileUtils {

    /**
     * Returns a free report file name
     * 
     * @return filename
     */
    public static final String createReportFileName(String dir,
            String extension) {

        Date dateNow = new Date();

        // get a list of files from directory
        File repDir = new File(dir);
        // Creates only the last folder level. A false return when the folder already exists does
        // no harm.
        repDir.mkdir();
        SuffixFilenameFilter suffixFilter = new SuffixFilenameFilter(extension);
        // Null when the path is not a readable directory.
        String[] reportFiles = repDir.list(suffixFilter);

        // form the filename string
        StringBuffer repFilename = new StringBuffer();
        repFilename.append(DateFormat.format("MM_dd_yyyy", dateNow));
        if (reportFiles != null) {
            repFilename.append("-");
            // Numbers by the count of every matching file, whatever its date. With two .txt files
            // present, the name ends in '-3.txt'. With no list, it is just the date and the
            // extension.
            repFilename.append(reportFiles.length + 1);
        }
        repFilename.append(extension);
        return repFilename.toString();
    }
    
    public static boolean assetExists(Context context, String fileName){
    	try {
    		// Asset paths are relative, so one leading slash is dropped.
    		if (fileName.startsWith("/")) {
    			fileName = fileName.substring(1);
    		}
    		// A successful open proves the asset exists, and the stream is closed at once.
    		context.getResources().getAssets().open(fileName).close();
    	} catch (IOException e) {
    		return false;
    	}
    	return true;
    }
    
    public static void writeFile(Context context, String text, String fileName){
    	try {
    		// Replaces any earlier content of that file.
    		FileWriter fw = new FileWriter(new File(context.getFilesDir(),fileName));
    		try {
    			fw.write(text);
    		} finally {
    			fw.close();
    		}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
    
    public static void writeFileAsync(Context c, String text, String fileName){
    	// Returns at once, and the write happens on a background thread.
    	new FileTask().execute(new FileTaskParams(c,text,fileName));
    }
    
    public static String readFile(Context context, String fileName) {
		StringBuilder contents = new StringBuilder();

		try {
			BufferedReader input = new BufferedReader(new FileReader(new File(context.getFilesDir(),fileName)));
			try {
				String line = null;
				while ((line = input.readLine()) != null) {
					// readLine strips line endings, so the lines are joined with no separator.
					contents.append(line);
				}
			} finally {
				input.close();
			}
		} catch (FileNotFoundException e) {
			// a missing file yields an empty string
		} catch (IOException e) {
			e.printStackTrace();
		}

		return contents.toString();
	}

    private FileUtils() {
    }

    /**
     * Accepts the names that end in the given suffix.
     */
    static final class SuffixFilenameFilter implements FilenameFilter {
        private final String suffix;

        SuffixFilenameFilter(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public boolean accept(File dir, String name) {
            return name.endsWith(suffix);
        }
    }

    /**
     * What writeFileAsync hands to its task: the context, the text and the file name.
     */
    static final class FileTaskParams {
        final Context context;
        final String text;
        final String fileName;

        FileTaskParams(Context context, String text, String fileName) {
            this.context = context;
            this.text = text;
            this.fileName = fileName;
        }
    }

    /**
     * Writes each given file with writeFile off the UI thread.
     */
    static final class FileTask extends AsyncTask<FileTaskParams, Void, Void> {
        @Override
        protected Void doInBackground(FileTaskParams... params) {
            for (FileTaskParams p : params) {
                writeFile(p.context, p.text, p.fileName);
            }
            return null;
        }
    }
}
