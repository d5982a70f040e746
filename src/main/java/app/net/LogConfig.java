package app.net;

import app.xml.ElementHolder;
import app.xml.XmlElement;

public final class LogConfig implements ElementHolder
{
  public String  filePath;
  public Boolean consoleNoStdout;
  public Integer rateLimit;
  public Long    mask;
  public Boolean serverEnabled;
  public Boolean consoleEnabled;
  public Boolean fileEnabled;

  @Override
  public final XmlElement asElement()
  {
    XmlElement self = new XmlElement("log");
    self.setAttribute("type", "NORMAL");
    
    // Unset (null) fields produce no attribute.
    if (rateLimit != null) self.setAttribute("ratelimit", "" + rateLimit);
    if (mask != null) self.setAttribute("mask", "" + mask);

    // outputs are written unless console and file are explicitly disabled and the server is not enabled
    boolean hasOutputs = !(consoleEnabled != null && !consoleEnabled.booleanValue() && fileEnabled != null && !fileEnabled.booleanValue() && (serverEnabled == null || !serverEnabled.booleanValue()));
    // No child elements are written when console and file are both explicitly false and the server
    // is not true. For example console=false, file=false with server unset gives a bare log
    // element.
    if (hasOutputs) {
      if (serverEnabled != null) {
        XmlElement remoteOpt = new XmlElement("server");
        remoteOpt.setAttribute("useold", "true");
        remoteOpt.setAttribute("enabled", "" + serverEnabled);
        self.addChild(remoteOpt);
      }
      if (consoleEnabled != null) {
        XmlElement consoleOpt = new XmlElement("console");
        consoleOpt.setAttribute("enabled", "" + consoleEnabled);
        if (consoleNoStdout != null) consoleOpt.setAttribute("nostdout", "" + consoleNoStdout);
        self.addChild(consoleOpt);
      }
      // The file element is written when either the enabled flag or a path is set.
      if (fileEnabled != null || filePath != null) {
        XmlElement fileOpt = new XmlElement("file");
        if (fileEnabled != null) fileOpt.setAttribute("enabled", "" + fileEnabled);
        if (filePath != null) fileOpt.setAttribute("logpath", filePath);
        self.addChild(fileOpt);
      }
    }
    return self;
  }
}
