/*
 * Unpacks the native client. install picks an asset directory with selectPlatform, reads the
 * version from the part names found there, and checks for a marker file named
 * platform_version_version inside files/prirono. When the marker is absent or setup.xml cannot be
 * loaded, the directory is emptied, the numbered asset parts are concatenated into one zip, and
 * the zip is unzipped in place and then deleted. The previously loaded setup document is then
 * written back. selectPlatform must produce the directory names that findAssetVersion recognises.
 */
package com.prirono.android.service;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Installs the native client for the device's platform from asset parts into files/prirono,
 * keeping setup.xml across reinstalls.
 */
public final class StreamInstaller {

	/**
	 * File names placed in the webserver section that is added to an older setup.xml; their disk
	 * paths point under wwwroot/.
	 */
	private static String flashPlayerName 	= "androidplayer.swf";
	private static String playerPageName 	= "player.html";

	/**
	 * Compared against Build.CPU_ABI in selectPlatform and against the platform name in
	 * findAssetVersion.
	 */
	private static String ARMV7_ABI = "armeabi-v7a";
	private static String ARM64_ABI = "arm64-v8a";
	private static String X86_ABI 	= "x86";
	private static String ARMV5_ABI	= "armeabi";
	private static String X86_64_ABI = "x86_64";

    /**
     * Maps Build.CPU_ABI to an asset directory name under prirono/. A name that findAssetVersion
     * rejects makes install throw FileNotFoundException.
     */
    public static String selectPlatform(Context context) {

        String platform = null;


        //64-bit ABIs use the 32-bit PIE builds.
                	if(Build.CPU_ABI.equals(X86_64_ABI))
        					platform = X86_ABI + "_pie";
                    else if(Build.CPU_ABI.equals(ARM64_ABI))
        					platform = ARMV7_ABI + "_pie";
                    //Standard ABIs
                    else  if((Build.CPU_ABI.equals(ARMV7_ABI)) ||
        							 (Build.CPU_ABI.equals(ARMV5_ABI)) ||
        							 (Build.CPU_ABI.equals(X86_ABI))) {

                    	// Example: armeabi-v7a on API 20 or later gives armeabi-v7a_pie, and on
                    	// API 19 or earlier gives plain armeabi-v7a.
                    	platform = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) ? Build.CPU_ABI + "_pie" : Build.CPU_ABI;
        		}
        		//Android TV devices
        		else if(context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
    				if (Build.DEVICE.equalsIgnoreCase("ka") && Build.BRAND.equalsIgnoreCase("logitech")) {
    					platform = X86_ABI;
    				}
    				else if (Build.DEVICE.equalsIgnoreCase("eagle") && Build.BRAND.equalsIgnoreCase("sony")) {
    					platform = X86_ABI;
    				}
    				else if (Build.DEVICE.equalsIgnoreCase("asura") && Build.BRAND.equalsIgnoreCase("sony")) {
    					platform = X86_ABI;
    				}
    				else {
    					platform = ARMV7_ABI;
    				}
        		}
        		else {
    				String msg = "Unknown Android device, with unknown CPU: " + Build.CPU_ABI;
    				// The raw ABI is returned and left for findAssetVersion to accept or reject.
    				platform = Build.CPU_ABI;
    			}

        return platform;
    }

        public static void install(Context context) throws IOException {
                Document setup = null;
                String platform = selectPlatform(context);
                File octohome = new File(context.getFilesDir(), "prirono");
                octohome.mkdir();
                // setPermissions throws IOException if the reflective call fails, which aborts
                // install before any copying.
                setPermissions(octohome, 0755);
                String version = findAssetVersion(context, platform);

                String msg = "Version in assets:" + platform + ":" + version;
                // Because the marker name carries the version, a new asset version has no marker
                // yet and forces a reinstall; deleteRecursive later removes the old marker.
                File currentVersionFile = new File(octohome, (platform + "_version_" + version));
                File setupFile = new File(octohome, "setup.xml");
        // Only a setup.xml that parses and has a root element sets setup. A missing or unreadable
        // file leaves it null, which forces the reinstall below even when the marker exists.
        if(setupFile.exists()) {
                        Document parsed = readXml(setupFile);
                        if (parsed != null) {
                                Element setupElement = parsed.getDocumentElement();
                                if (setupElement != null) {
                                        // An older setup file gains a default LocalWebServerIpp
                                        // and a webserver element listing the player page and the
                                        // Flash player, while existing values are kept. These
                                        // edits reach disk only through the writeXml call in the
                                        // reinstall branch.
                                        if (!setupElement.hasAttribute("LocalWebServerIpp")) {
                                                setupElement.setAttribute("LocalWebServerIpp", "127.0.0.1:65535");
                                        }

                        if (setupElement.getElementsByTagName("webserver").getLength() == 0) {

                                 Element webElement = parsed.createElement("webserver");
                                 setupElement.appendChild(webElement);

                                 Element fileElement = parsed.createElement("file");
                                 fileElement.setAttribute("diskpath", ("wwwroot/" + playerPageName));
                                 fileElement.setAttribute("urlpath", playerPageName);
                                 fileElement.setAttribute("content-type", "text/plain");
                                 webElement.appendChild(fileElement);

                                 fileElement = parsed.createElement("file");
                                 fileElement.setAttribute("diskpath", ("wwwroot/" + flashPlayerName));
                                 fileElement.setAttribute("urlpath", flashPlayerName);
                                 fileElement.setAttribute("content-type", "application/x-shockwave-flash");
                                 webElement.appendChild(fileElement);
                        }
                        setup = parsed;
                }
                        }
                }

                // When setup is null the branch still runs, and the setup.xml unpacked from the
                // zip stays as shipped because nothing is written over it.
                if (!currentVersionFile.exists() || (setup == null)) {
                        msg = currentVersionFile.getName() + "does not exist or malformed setup.xml, installing from assets";
                        // Clears the old files, including a leftover octofiles.zip, so the
                        // append-mode copy in copyAssetParts starts from an empty file.
                        deleteRecursive(octohome);
                        File outputFile = new File(octohome, "octofiles.zip");
                        copyAssetParts(context, outputFile, platform);
                        unzip(outputFile, octohome);
                        outputFile.delete();

                        if (setup != null) {
                                // Overwrites the setup.xml shipped in the zip with the loaded and
                                // amended document.
                                writeXml(setup, new File(octohome, "setup.xml"));
                        }

                        setPermissions(new File(octohome, "setup.xml"), 0644);
                        // The markers are created last, so an exception in any earlier step leaves
                        // no marker and the next install starts over.
                        currentVersionFile.createNewFile();
                        (new File(octohome, "AllFilesCopied")).createNewFile();

                }
        }

        private static String findAssetVersion(Context context, String platform) throws IOException {
        String[] assets = context.getAssets().list(("prirono/" + platform));
        String fileNamePart = "";
        // Each accepted platform maps to one file-name prefix, and platform names outside the five
        // listed throw FileNotFoundException.
        if (platform.equals(ARMV7_ABI)) {
                        fileNamePart = "octofiles-android_"+"armv7a";
        } else if (platform.equals(X86_ABI)) {
                fileNamePart = "octofiles-android_"+X86_ABI;
        } else if (platform.equals(ARMV5_ABI)) {
                fileNamePart = "octofiles-android_"+"armv6";
        } else if (platform.equals(X86_ABI+"_pie")) {
                fileNamePart = "octofiles-android_"+X86_ABI+"_pie";
        } else if (platform.equals(ARMV7_ABI+"_pie")) {
                fileNamePart = "octofiles-android_"+"armv7a_pie";
        } else {
                throw new FileNotFoundException("Unknown or unsupported platform "+platform+"!");
        }
        String version = "";


        for (String currentAsset : assets) {
                        String listedAsset = "+"+currentAsset;
                        if (currentAsset.startsWith(fileNamePart)) {
                                // Takes the text that starts one separator character after the
                                // prefix and ends one character before "part". For example, prefix
                                // octofiles-android_x86 and asset octofiles-android_x86_1.2_part0
                                // give 1.2. When several assets match, the last one listed wins,
                                // and no match leaves version empty.
                                version  = currentAsset.substring(fileNamePart.length()+1, currentAsset.indexOf("part")-1);
                        }
                }
        if (version.length()==0) {
                throw new FileNotFoundException("Required assets " + fileNamePart + " are missing");
        }
        return version;
    }

    private static void copyAssetParts(Context context, File outputFile, String platform) throws IOException {

        String[] assets = context.getAssets().list("prirono/" + platform);
        String baseName = "part";
        for (String currentAsset : assets) {
                // index > 0 skips a name that starts with "part". The last name containing it sets
                // baseName; for example, octofiles-android_x86_1.2_part0 gives
                // octofiles-android_x86_1.2_part.
                final int index = currentAsset.indexOf("part");
                if (index > 0) {
                        baseName = currentAsset.substring(0, index + 4); // 4 is the length of "part"
                }
        }

        int currentPart = 0;
        String file = baseName + currentPart;
        HashSet<String> fileSet = new HashSet<String>(Arrays.asList(assets));
        // An empty directory listing fails here. A listing without a part0 entry passes this check
        // but copies nothing.
        boolean isMorePartsAvaliable = !fileSet.isEmpty();
        if (!isMorePartsAvaliable) {
                throw new FileNotFoundException("Required asset files are missing");
        }

                // Parts are appended in numeric order, part0, part1 and so on, stopping at the
                // first missing number; each part reopens the output in append mode.
                while (fileSet.contains(file)) {
                        String fullFileName = "prirono/" + platform + "/" + file;
                        FileOutputStream fileOutput = new FileOutputStream(outputFile, true);
                        InputStream openCurrentPart = context.getAssets().open(fullFileName);

                        copyStream(openCurrentPart, fileOutput);

                        fileOutput.close();
                        if (openCurrentPart != null) {
                                openCurrentPart.close();
                        }
                        file = baseName + (++currentPart);
                }
        }

        private static void unzip(File inputFile, File outDir) throws IOException {
        ZipInputStream input  = new ZipInputStream(new FileInputStream(inputFile));
        try {
        outDir.mkdirs();

        ZipEntry entry = null;
                while ((entry = input.getNextEntry()) != null) {
                        File f = new File(outDir, entry.getName());
                        // Zero-size names ending in "/" are treated as directories. Every other
                        // entry is written as a file with mode 0755, which needs its parent
                        // directory to exist already, for example from an earlier directory entry.
                        if (entry.getSize() == 0 && entry.getName().endsWith("/")) {
                                f.mkdirs();
                        }
                        else {
                                FileOutputStream output = new FileOutputStream(f);
                                // copyStream reads the ZipInputStream until the current entry
                                // ends, and getNextEntry then moves on to the next one.
                                copyStream(input, output);
                                output.close();
                                setPermissions(f, 0755);
                        }
                }
        } finally {
                input.close();
        }
        }

      private static long copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 8192-byte chunks until read returns a negative count, and returns the total
        // number of bytes written.
        byte buffer[] = new byte[8192];
        long copied = 0L;

        while (true) {
            int read = input.read(buffer, 0, 8192);
            if (read < 0) {
                break;
            }

            output.write(buffer, 0, read);
            copied += (long) read;
                        if ((-1 >= 0L) && (copied > -1)) {
                                throw new IOException("Read too many bytes " + copied + " allowed -1");
                        }
        }
        return copied;
    }

        /**
         * Deletes every file below f, descending into subdirectories. The directories themselves,
         * f included, are kept, so install can reuse the prirono directory.
         */
        private static void deleteRecursive(File f) {
        if (f != null) {
            String[] list = f.list();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    File f2 = new File(f, list[i]);
                    if (f2.exists()) {
                        if (f2.isDirectory()) {
                            deleteRecursive(f2);
                        } else {
                            f2.delete();
                        }
                    }
                }
            }
        }
    }

        private static int setPermissions(File f, int mode) throws IOException {
            try {
            // android.os.FileUtils.setPermissions is reached by reflection with the absolute path,
            // the mode, and -1 for the last two arguments; its integer result is returned
            // unchanged.
            return ((Integer) (Class.forName("android.os.FileUtils").getMethod("setPermissions", new Class[] {String.class, int.class, int.class, int.class}).invoke(null, new Object[] {f.getAbsolutePath(), new Integer(mode), -1, -1})));
        }
        catch(Exception e) {
            // Any reflective or invocation failure becomes an IOException that carries only the
            // original message.
            throw new IOException(e.getMessage());
        }
    }

        private static boolean writeXml(Document doc, File setupFile) {
        // The old file is deleted first, and the DOM is then serialised with a default
        // Transformer; any failure returns false.
        if (setupFile.exists()) {
                        setupFile.delete();
                }
        Source src = new DOMSource(doc);
        Result res = new StreamResult(setupFile);
        boolean result = true;

        try {
            Transformer xfmr = TransformerFactory.newInstance().newTransformer();
            xfmr.transform(src, res);
        } catch (Exception e) {
            result = false;
            final String msg = "Error writing xml to:  " + setupFile.getAbsolutePath();

        }
        return result;
    }

    /**
     * Returns null when the file cannot be read or parsed, which install treats the same as a
     * missing setup.xml.
     */
    public static Document readXml(File setupFile) {
        Document result = null;
        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
            result = docBuilder.parse(setupFile);
        } catch (Exception e) {
                        final String msg = "Error reading xml from:  " + setupFile.getAbsolutePath();
        }
        return result;
    }

}
