/*
 * Builds a text crash report when a thread throws an uncaught exception and no handler of its own
 * catches it. The report holds device and build details, runtime key/value pairs, thread data, the
 * stack trace with each cause, and memory and memory-map output. It is written to a dated file in
 * the shared error directory, and then the exception goes on to the handler that was the default
 * before. The single instance must be enabled and then installed with a context, because install
 * does nothing while disabled. The context feeds the package, display and process lookups, and the
 * device fields are read again from the platform each time a report or JSON summary is built.
 */
package fi.eldelin.fuugo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An uncaught exception handler which saves an error report to a file and
 * then passes the exception on to the previous handler.
 * <p>
 * This implementation is a singleton.
 * </p>
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

    /** Singleton */
    private static ErrorReporter instance;

    /* Directory specified by external client */
    private static String errorDirectory;

    // Error report variables
    private int versionCode = -1;
    /**
     * Package lookup is the first step of collectDeviceInfo. If it throws, every field here keeps
     * its default and the report prints these placeholders.
     */
    private String versionName = "unknown";
    private String packageName = "unknown";
    private String phoneModel = "unknown";
    private String androidVersion = "unknown";
    private String board = "unknown";
    private String brand = "unknown";
    private String device = "unknown";
    private String display = "unknown";
    private String fingerprint = "unknown";
    private String host = "unknown";
    private String buildId = "unknown";
    private String defaultVendor = "Sample Vendor Inc";
    private String model = "unknown";
    private String product = "unknown";
    private String tags = "unknown";
    private long buildTime = 0;
    private String buildType = "unknown";
    private String buildUser = "unknown";
    private int processId = -1;
    private int threadId = -1;
    private String engineVersion = "unknown";

    /** Display dimensions */
    private int displayWidth;
    /**
     * Both are reset to zero for each report and stay zero when the context is not an Activity.
     */
    private int displayHeight;

    /** Any additional info specified at runtime */
    private HashMap<String, String> customInfo = new HashMap<String, String>();

    /**
     * Set only on the first install. A later install would otherwise record this reporter itself
     * as the previous handler.
     */
    private Thread.UncaughtExceptionHandler previousHandler = null;
    /**
     * Stays null until install runs while enabled. Report building, getDeviceInfoJson and
     * findProcessName all dereference it.
     */
    private Context context = null;
    /**
     * Starts false, so install has no effect until enable is called.
     */
    private boolean enabled = false;

    /** Constructor is private, please use getInstance() */
    private ErrorReporter() {
    }

    /**
     * Get singleton instance of this class.
     * 
     * @return the singleton instance
     */
    public static ErrorReporter getInstance() {
        // Created on the first call, and later calls return the same object.
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    /**
     * To enable the error reporter!
     */
    public final void enable() {
        enabled = true;
    }

    /**
     * Setup custom uncaught-exception handler. Has effect only after enable()
     * has been called.
     * 
     * @param context
     *            Context of Activity, used to determine Application's package
     */
    public final void install(final Context context) {
        if (enabled) {
            if (this.previousHandler == null) {
                this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            // Replaces the process-wide default handler, so uncaught exceptions on any thread
            // without its own handler reach uncaughtException.
            Thread.setDefaultUncaughtExceptionHandler(this);
            // The context from the latest install is the one used.
            this.context = context;
        }
    }

    /**
     * Set error directory name.
     * 
     * @param newErrorDirectory
     *            the directory name
     */
	public static void setErrorDirectory(String newErrorDirectory) {
		// Static, so it applies to the single instance. It is both the folder the report is saved
		// in and a line inside the report.
		errorDirectory = newErrorDirectory;
	}
	
	/**
	 * Set the content engine version loaded in application
	 * 
	 * @param newEngineVersion
	 *            the engine version
	 */
    public final void setEngineVersion(String newEngineVersion) {
    	engineVersion = newEngineVersion;
    }

    /**
     * Returns a string representation of selected device information in JSON.
     * 
     * @return device information as JSON string
     */
    public final String getDeviceInfoJson() {
        // Refreshes the fields from the platform first, which needs install to have set the
        // context.
        collectDeviceInfo(context);
        JSONObject json = new JSONObject();
        try {
            json.put("Brand", this.brand);
            json.put("Device", this.device);
            json.put("Display", this.display);
            json.put("versionname", this.versionName);
            json.put("versioncode", this.versionCode);
            json.put("Model", this.phoneModel);
            json.put("Androidversion", this.androidVersion);
            // Build.VERSION.SDK is a string, so it is parsed into an integer here.
            json.put("APIlevel", Integer.valueOf(Build.VERSION.SDK));
            json.put("Board", this.board);
        } catch (JSONException e) {
            String message = "Unable to build device info Json: " + e;
        }
        return json.toString();
    }

    /**
     * Builds section one of the report as one label and value line per field. As a side effect it
     * refreshes the device fields, the display size and processId.
     */
    private String buildDeviceReport() {
        collectDeviceInfo(context);
        StringBuffer buffer = new StringBuffer();
        buffer.append("Version Name: ").append(this.versionName).append(
                "\n");
        buffer.append("Version Code: ").append(this.versionCode).append(
                "\n");
        buffer.append("Package : ").append(this.packageName).append("\n");
        buffer.append("Content Engine version : ").append(this.engineVersion).append(
                "\n");
        buffer.append("Error file dir : ").append(errorDirectory).append("\n");
        buffer.append("Phone Model : ").append(this.phoneModel).append("\n");
        buffer.append("Android Version : ").append(this.androidVersion)
                .append(" (API level:").append(Integer.valueOf(Build.VERSION.SDK).intValue()).append(")")
                .append("\n");
        buffer.append("Board : ").append(this.board).append("\n");
        buffer.append("Brand : ").append(this.brand).append("\n");
        buffer.append("Device : ").append(this.device).append("\n");
        buffer.append("Display : ").append(this.display).append("\n");
        // Reset first, so a failed lookup prints 0x0 rather than a size from an earlier report.
        this.displayHeight = this.displayWidth = 0;
        try {
            // The cast throws when the context is not an Activity, and the catch then leaves the
            // size at zero.
            Activity activity = (Activity) this.context;
            Display disp = activity.getWindowManager().getDefaultDisplay();
            this.displayWidth = disp.getWidth();
            this.displayHeight = disp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buffer.append("Display size: ").append(this.displayWidth).append(
                "x").append(this.displayHeight).append("\n");
        buffer.append("Finger Print : ").append(this.fingerprint).append(
                "\n");
        buffer.append("Host : ").append(this.host).append("\n");
        buffer.append("Id : ").append(this.buildId).append("\n");
        buffer.append("Model : ").append(this.model).append("\n");
        buffer.append("Product : ").append(this.product).append("\n");
        buffer.append("Tags : ").append(this.tags).append("\n");
        buffer.append("Time : ").append(this.buildTime).append("\n");
        buffer.append("Type : ").append(this.buildType).append("\n");
        buffer.append("User : ").append(this.buildUser).append("\n");
        buffer.append("Total Internal memory : ");

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Block size and count are widened to long before multiplying, so large partitions do not
        // overflow int.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        buffer.append(totalBlocks * blockSize).append("\n");
        buffer.append("Available Internal memory : ");

        File availablePath = Environment.getDataDirectory();
        StatFs availableStat = new StatFs(availablePath.getPath());
        long availableBlockSize = availableStat.getBlockSize();
        // Free space counts only the blocks available to ordinary apps, which can be fewer than
        // all free blocks.
        long availableBlocks = availableStat.getAvailableBlocks();
        buffer.append(availableBlocks * availableBlockSize).append("\n");
        buffer.append("Pid : ").append(this.processId).append("\n");
        buffer.append("Tid : ").append(this.threadId).append("\n");
        return buffer.toString();
    }

    /**
     * This is where the error report, exception stack trace and extra info is
     * gathered.
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable exception) {

        // The seven sections are built in order. buildDeviceReport must run first because it sets
        // the processId that section seven uses.
        final StringBuffer buffer = new StringBuffer();
        buffer.append("****  FUUGO Error Report collected on : "
                + new Date().toString() + " ****");
        buffer.append("\n");
        buffer.append("\n");
        buffer.append("[1] Device and Application information :");
        buffer.append("\n");
        buffer.append("======================================");
        buffer.append("\n");
        buffer.append("\n");
        buffer.append(buildDeviceReport());
        buffer.append("\n");
        buffer.append("[2] Custom Information :\n");
        buffer.append("======================\n");
        buffer.append(buildCustomInfo());
        buffer.append("\n");
        buffer.append("\n");
        buffer.append("[3] Thread details : \n");
        buffer.append("==================== \n");
        buffer.append("id: ");
        buffer.append(thread.getId());
        buffer.append("\n");
        buffer.append("name: ");
        buffer.append(thread.getName());
        buffer.append("\n");
        buffer.append("is alive: ");
        buffer.append(thread.isAlive());
        buffer.append("\n");
        buffer.append("\n");
        buffer.append("[4] Stack : \n");
        buffer.append("========= \n");
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The full trace already lists causes as 'Caused by' lines. Section five repeats each
        // cause with its own complete trace.
        exception.printStackTrace(printWriter);
        buffer.append(result.toString());
        buffer.append("\n");
        buffer.append("[5] Cause : \n");
        buffer.append("========= \n");
        // Walk the whole cause chain
        Throwable cause = exception.getCause();
        while (cause != null) {
            // Clears the shared writer so each cause's text is appended on its own, without the
            // earlier traces.
            result.getBuffer().setLength(0);
            cause.printStackTrace(printWriter);
            buffer.append("\n");
            buffer.append(result.toString());
            cause = cause.getCause();
        }
        printWriter.close();

        // Looks this pid up among the running app processes, giving an empty name when there is no
        // match.
        String processName = findProcessName(android.os.Process.myPid());
        buffer.append("\n");
        buffer.append("[6] dumpsys meminfo " + processName + " : \n");
        buffer.append("================================= \n");
        // Runs dumpsys for the process. Any failure becomes an error line inside the report rather
        // than an exception.
        buffer.append(runCommand("/system/bin/dumpsys meminfo " + processName));
        buffer.append("\n");

        buffer.append("[7] /proc/[pid]/maps : \n");
        buffer.append("==================== \n");
        // buildDeviceReport has refreshed processId by this point. If collection failed, the value
        // is still -1.
        String mapsPath = "/proc/" + this.processId + "/maps";
        buffer.append(runCommand("/system/bin/cat " + mapsPath));
        buffer.append("\n");
        buffer.append("****  End of Report ****");
        buffer.append("\n");

        // Picks a name from the date and the count of existing .txt files, creating the directory
        // if it is missing.
        final String filename = FileUtils.createReportFileName(errorDirectory,
                ".txt");
     @SuppressWarnings("unused")
	String message = "uncaughtException() - saving error report as file...: " + errorDirectory + filename;
		String reportText = buffer.toString();

        // Save the report to file with filename var
        // First check if directory exists, if not try to create it
        File dirFile = new File(errorDirectory);
        // mkdirs also creates missing parents. If creation fails, opening the file below throws
        // FileNotFoundException, which is printed, and handling goes on.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        FileOutputStream trace;
        try {
            trace = new FileOutputStream(new File(errorDirectory, filename));
            try {
                // getBytes uses the platform default charset.
                trace.write(reportText.getBytes());
            } finally {
                // Runs even when write throws, so the stream is always released.
                trace.close();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Chains to the earlier handler only after the file is written, so the report is saved
        // even if that handler ends the process.
        if (previousHandler != this) {
            previousHandler.uncaughtException(thread, exception);
        }

        thread.getThreadGroup().destroy();
    }

    /**
     * Find the name of the process using its Process ID.
     * 
     * @param pid
     *            Process ID
     * @return the name of the process
     */
    private String findProcessName(final int pid) {
        // Stays empty when no running process has this pid.
        String processName = "";
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * Execute Unix command.
     * 
     * @param command
     *            to be executed
     * @return the result of the command
     */
    private static String runCommand(final String command) {
        // Assigned once by whichever catch runs, since the success path returns early.
        final String errorMessage;
        try {
            final Process process = Runtime.getRuntime().exec(command);
            final BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 2048);
            final char[] buffer = new char[4096];
            final StringBuffer output = new StringBuffer();
            int read;
            // Reads the command's standard output in chunks of up to 4096 characters until end of
            // stream. Standard error is not read.
            while ((read = reader.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            reader.close();
            // Waits for exit only after the output is drained, so the child is not left blocked on
            // a full output pipe.
            process.waitFor();
            return output.toString();
        } catch (final IOException e) {
            e.printStackTrace();
            errorMessage = "error reading file: " + e.getMessage();
        } catch (final InterruptedException e) {
            e.printStackTrace();
            errorMessage = "error reading file: " + e.getMessage();
        } catch (final Exception e) {
            e.printStackTrace();
            errorMessage = "error reading file: " + e.getMessage();
        }
        return errorMessage;
    }

    /**
     * Builds a string containing all custom values added at runtime.
     * 
     * @return The user data as a single string.
     */
    private String buildCustomInfo() {
        // Entries come in HashMap iteration order, so their order in the report is not fixed.
        String result = "";

        if (customInfo.size() > 0) {
            for (String currentKey : customInfo.keySet()) {
                String currentVal = customInfo.get(currentKey);
                result += currentKey + " = " + currentVal + "\n";
            }
        } else {
            // A placeholder so the section is never blank.
            result = " - ";
        }

        return result;
    }

    /**
     * Get device related information.
     * 
     * @param context
     */
    private void collectDeviceInfo(final Context context) {
        try {
            // Flag 0 asks for only the basic package info.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
            this.packageName = packageInfo.packageName;
            this.phoneModel = android.os.Build.MODEL;
            this.androidVersion = android.os.Build.VERSION.RELEASE;
            this.board = android.os.Build.BOARD;
            this.brand = android.os.Build.BRAND;
            this.device = android.os.Build.DEVICE;
            this.display = android.os.Build.DISPLAY;
            this.fingerprint = android.os.Build.FINGERPRINT;
            this.host = android.os.Build.HOST;
            this.buildId = android.os.Build.ID;
            this.model = android.os.Build.MODEL;
            this.product = android.os.Build.PRODUCT;
            this.tags = android.os.Build.TAGS;
            this.buildTime = android.os.Build.TIME;
            this.buildType = android.os.Build.TYPE;
            this.buildUser = android.os.Build.USER;
            // The pid and thread id of the thread building the report, which during a crash is the
            // thread that threw.
            this.processId = android.os.Process.myPid();
            this.threadId = android.os.Process.myTid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
