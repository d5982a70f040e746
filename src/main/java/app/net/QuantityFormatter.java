package app.net;

import app.util.DurationFormat;
import app.util.IsoDateTime;
import app.util.TextBuilder;
import app.util.TextUtil;
import app.util.TimestampFormatter;

/**
 * Turns a long into display text, picking the unit and layout from bits of flags.
 */
public final class QuantityFormatter
{
  public static String format(long value, int flags)
  {
    // Bit 0x200 selects the compact form of each unit.
    boolean compact = (flags & 0x200) != 0;
    String str;
    // The mask keeps the sign bit and bits 0x20 to 0x100, so each case label is one unit code; the
    // negative labels are unit codes that also have the sign bit set.
    switch (flags & 0x800001E0)
    {
    case -2147483616:
      // The per-hour form formats the number with only the compact bit, so it takes the default
      // branch, and then appends "/h".
      str = format(value, flags & 0x200) + "/h";
      break;
    case -2147483584:
      {
        if (value < 0L)
        {
          str = "-" + format(-value, flags);
          break;
        }
        // The value is split into whole units of 60 plus a remainder given to two decimals:
        // remainder/6 is the tenths digit and "023578" holds the rounded hundredths of each sixth;
        // for example, 125 gives "2.08/m".
        int remainder = (int)(value % 60L);
        String whole = TextUtil.formatLong(value / 60L);
        if ((remainder == 0) && (compact))
        {
          str = whole + "/m";
          break;
        }
        int digit = remainder / 6;
        int subDigit = remainder % 6;
        str = ((subDigit == 0) && (compact))
            ? whole + '.' + (char)(digit + 48) + "/m"
            : whole + '.' + (char)(digit + 48) + "023578".charAt(subDigit) + "/m";
        break;
      }
    case -2147483552:
      // Scales by 5/18 and formats the result in the thousandths form of case 256; for example, 36
      // becomes 10 and prints as "0.010/s", or "0.01/s" when compact.
      str = format(5L * value / 18L, flags & 0x200 | 0x100) + "/s";
      break;
    case 32:
      str = compact ? DurationFormat.formatLong(value) : DurationFormat.formatShort(value);
      break;
    case 64:
      if (compact)
      {
        String text = TextUtil.humanize(value);
        // A space is put before "b/s" only when the humanized text ends in a digit.
        str = Character.isLetter(text.charAt(text.length() - 1)) ? text + "b/s" : text + " b/s";
        break;
      }
      str = TextUtil.formatLong(value) + " b/s";
      break;
    case 96:
      {
        String text;
        if (compact)
          text = TextUtil.humanize(value);
        else
          text = TextUtil.formatLong(value);
        // Bytes get " B" after a plain number and "B" after a text that ends in a suffix letter.
        str = Character.isDigit(text.charAt(text.length() - 1)) ? text + " B" : text + 'B';
        break;
      }
    case 128:
      str = value == 0L ? "0" : value + " %";
      break;
    case 160:
      {
        if (value == 0L)
        {
          str = "0";
          break;
        }
        String sign;
        if (value < 0L)
        {
          value = -value;
          sign = "-";
        }
        else
        {
          sign = "";
        }
        if (compact)
        {
          // In this branch 10000 units print as one percent; compact values of at least 10000000
          // that divide by 1000000 print as a ratio such as "10/1".
          if ((value >= 10000000L) && (value % 1000000L == 0L))
          {
            str = sign + TextUtil.formatLong(value / 1000000L) + "/1";
            break;
          }
          if (value % 10000L == 0L)
          {
            str = sign + value / 10000L + " %";
            break;
          }
          if (value % 1000L == 0L)
          {
            long thousands = value / 1000L;
            str = sign + thousands / 10L + "." + thousands % 10L + " %";
            break;
          }
        }
        // Values from 1000 to 1000000 print as percent with the remainder modulo 10000 as the
        // fraction; for example, 12345 gives "1.2345 %".
        if ((value >= 1000L) && (value <= 1000000L))
        {
          int amount = (int)value;
          String fraction = Integer.toString(amount % 10000);
          String padding = "000".substring(fraction.length() - 1);
          if (compact)
          {
            while (fraction.endsWith("0"))
            {
              int length = fraction.length();
              if (length <= 1)
              {
                fraction = "";
                continue;
              }
              length--;
              fraction = fraction.substring(0, length);
            }
          }
          str = sign + amount / 10000 + "." + padding + fraction + " %";
          break;
        }
        // Values outside that range, and compact values that fit no form above, print as plain
        // parts per million.
        str = sign + TextUtil.formatLong(value) + " ppm";
        break;
      }
    case 224:
      if (compact)
      {
        TextBuilder builder = new TextBuilder(24);
        IsoDateTime dateTime = new IsoDateTime(value);
        // The pattern drops trailing zero fields: milliseconds, then seconds, and the time
        // entirely at midnight.
        dateTime.format(builder,
            dateTime.millis != 0 ? "yyyy-MM-dd HH:mm:ss.SSS"
            : dateTime.second != 0 ? "yyyy-MM-dd HH:mm:ss"
            : ((dateTime.hour == 0) && (dateTime.minute == 0)) ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
        str = builder.toString();
        break;
      }
      str = TimestampFormatter.formatTimestamp(value);
      break;
    case 256:
      {
        if (value == 0L)
        {
          str = "0";
          break;
        }
        TextBuilder builder = new TextBuilder(32);
        if (value < 0L)
        {
          value = -value;
          builder.appendChar2('-');
        }
        // The value is read in thousandths; for example, 1005 prints as "1.005" and, when compact,
        // 1500 prints as "1.5" and 1020 as "1.02".
        int thousandths = (int)(value % 1000L);
        long whole = value / 1000L;
        if ((compact) && (thousandths == 0))
          builder.appendText(TextUtil.humanize(whole));
        else
          builder.appendText(TextUtil.formatLong(whole));
        if (thousandths != 0)
        {
          builder.appendChar2('.');
          if ((compact) && (thousandths % 10 == 0))
          {
            // When compact and the thousandths end in zero, one or two digits are printed, with a
            // leading zero kept for values under 100.
            if (thousandths % 100 != 0)
            {
              if (thousandths < 100)
                builder.appendChar2('0');
              builder.appendInt2(thousandths / 10);
            }
            else
            {
              builder.appendInt2(thousandths / 100);
            }
          }
          else
          {
            if (thousandths < 100)
              builder.appendChar2('0');
            if (thousandths < 10)
              builder.appendChar2('0');
            builder.appendInt2(thousandths);
          }
        }
        str = builder.toString();
        break;
      }
    case 384:
      str = value == 0L ? "0" : value + " permille";
      break;
    default:
      str = compact ? TextUtil.humanize(value) : TextUtil.formatLong(value);
      break;
    }
    return str;
  }
}
