/*
 * Turns a signed long into short duration text. Both formatters first pass the value to
 * appendDate, which writes a minus sign for a negative value, or writes a full date for a value
 * past its bounds. They then pick an IsoDateTime pattern from which parts of the magnitude are
 * non-zero.
 */
package app.util;

public final class DurationFormat {

   /**
    * Returns the magnitude still to be formatted, or -1 once the value has been written as a date,
    * which tells callers to add nothing more.
    */
   private static long appendDate(Appender appender, long time) {
      if (time < 0L) {
         if (time >= -9130600743261175808L) {
            appender.appendChar('-');
            return -time;
         } else {
            (new IsoDateTime(time)).format(appender, "yyyy-MM-dd HH:mm:ss z");
            return -1L;
         }
      } else if (time <= 9130600743261175807L) {
         return time;
      } else {
         (new IsoDateTime(time)).format(appender, "yyyy-MM-dd HH:mm:ss z");
         return -1L;
      }
   }

   /**
    * The largest non-zero part chooses the pattern, and every pattern keeps the sub-second digits.
    * For example, parts of 0 d, 0 h, 2 m and 5 s pick "m'm' s.SSS's'".
    */
   public static String formatShort(long time) {
      Appender appender = new TextBuilder(20);
      long duration = appendDate(appender, time);
      if (duration > 0L) {
         IsoDateTime parts = new IsoDateTime(duration);
         String pattern;
         if (parts.epochDay != 0) {
            pattern = "D'd' HH:mm:ss.SSS";
         } else if (parts.hour != 0) {
            pattern = "H:mm:ss.SSS";
         } else if (parts.minute != 0) {
            pattern = "m'm' s.SSS's'";
         } else if (parts.second == 0) {
            pattern = "S 'ms'";
         } else if (parts.second < 10) {
            pattern = "sSSS 'ms'";
         } else {
            pattern = "s.SSS 's'";
         }

         parts.format(appender, pattern);
      } else if (duration == 0L) {
         appender = appender.appendString("0 s");
      }

      return appender.toString();
   }

   /**
    * Like formatShort, but trailing zero parts are dropped: exactly 2 hours picks "H 'h'", 2 h 30
    * m picks "H:mm", and a whole number of days picks "D 'd'".
    */
   public static String formatLong(long time) {
      Appender appender = new TextBuilder(20);
      long duration = appendDate(appender, time);
      if (duration > 0L) {
         IsoDateTime parts = new IsoDateTime(duration);
         String pattern;
         if (parts.epochDay != 0) {
            if (parts.millisOfSecond != 0) {
               pattern = "D'd' HH:mm:ss.SSS";
            } else if (parts.second != 0) {
               pattern = "D'd' HH:mm:ss";
            } else if (parts.minute != 0) {
               pattern = "D'd' HH:mm";
            } else if (parts.hour != 0) {
               pattern = "D'd' H'h'";
            } else {
               pattern = "D 'd'";
            }
         } else if (parts.hour != 0) {
            if (parts.millisOfSecond != 0) {
               pattern = "H:mm:ss.SSS";
            } else if (parts.second != 0) {
               pattern = "H:mm:ss";
            } else if (parts.minute != 0) {
               pattern = "H:mm";
            } else {
               pattern = "H 'h'";
            }
         } else if (parts.minute != 0) {
            if (parts.millisOfSecond != 0) {
               pattern = "m'm' s.SSS's'";
            } else if (parts.second != 0) {
               pattern = "m'm' s's'";
            } else {
               pattern = "m 'm'";
            }
         } else if (parts.millisOfSecond != 0) {
            if (parts.second == 0) {
               pattern = "S 'ms'";
            } else if (parts.second < 10) {
               pattern = "sSSS 'ms'";
            } else {
               pattern = "s.SSS 's'";
            }
         } else {
            // With no days, hours, minutes or sub-second part left, only whole seconds are
            // printed.
            pattern = "s 's'";
         }

         parts.format(appender, pattern);
      } else if (duration == 0L) {
         appender = appender.appendString("0 s");
      }

      return appender.toString();
   }
}
