/*
 * Reacts to an overrun reported for a component. Each call resets the component's log budget to
 * 10. From the third overrun on, it can dump all threads and throw a RuntimeException naming the
 * last task and the first stack frame; otherwise it logs that the component is overburdened. It
 * returns null whenever it does not throw.
 */
package app.net;

import app.runtime.Formatter;
import app.util.AttributeParser;

public final class Watchdog
 { 

  static final Watchdog INSTANCE = new Watchdog();
  
  protected Watchdog() { super(); }

  // Once a thread has overrun three times, dumps the threads and, if configured, kills the program with the last seen frame.
  protected static RunnableTask checkWatchdog(SyncTsComponent component,
                                           final String stackTrace,final int spanned,final boolean verbose)
            {       component.logBudget = 10;
                    if  (spanned >= 3)
                         {
                         if (verbose)  
                         Log.log("Watchdog detected an error, so here are all threads:" + '\n' + Formatter.dumpAll(),15,"syncts");
                         // The verbose flag alone is enough to throw; the WatchdogKillsProgram
                         // attribute, which defaults to true, is read only when verbose is false.
                         if (verbose ||       
                             AttributeParser.getBooleanAttribute(component.context.createHandle(),"WatchdogKillsProgram",true))
                           {
                           if (stackTrace == null)
                             throw new RuntimeException("Watchdog killed a thread, but no stack trace is available.\n"
                                  + "Last task was "
                                  +   component.currentTask);
                           String trace = stackTrace;
                           // Frames starting "\n\tat @+" are preferred, with any "\n\tat " line as
                           // the fallback; for example, "T\n\tat a.b(C)\n\tat d" yields "\tat
                           // a.b(C)".
                           int start = trace.indexOf("\n\tat @+");
                           if (start < 0) start = trace.indexOf("\n\tat ");
                           if (start >= 0) trace = trace.substring(start + 1);
                           if (trace.startsWith("\n")) trace = trace.substring(1);
                           int end = trace.indexOf('\n');
                           // When no newline is found, or one sits at index 0, the whole remaining
                           // text is used.
                           String firstLine = end > 0 ? trace.substring(0,end) : trace;
                           throw new RuntimeException
                                 ("Watchdog killed a thread which was last seen running\n"
                                  + component.currentTask + "\n   " + firstLine
                                  + "\n(Deobfuscation file: android-sdk-1410300@v326.map)");
                           }
                         Log.log(component + " seems to be overburdened",5,"syncts");
                         }
              
      return null;
            }

  
 }
