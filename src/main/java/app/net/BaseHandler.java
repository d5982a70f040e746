/*
 * An abstract stream handler whose shutdown controller is built by passing null to the parent
 * constructor.
 */
package app.net;

public abstract class BaseHandler extends ShutdownController implements StreamHandler
   {
    protected 
    BaseHandler() { super(null); }
 }
