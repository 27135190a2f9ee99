package gtri.logging.log4j;

import gtri.logging.Logger;

import org.apache.log4j.Level;

public class Log4jLogger implements Logger {
    //------------------------------------------------------------------------------------------------------------------
    // Variables.
    //------------------------------------------------------------------------------------------------------------------
    private org.apache.log4j.Logger logger = null;

    
    //------------------------------------------------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------------------------------------------------
    public Log4jLogger(String name) {
        logger = org.apache.log4j.Logger.getLogger(name);
    }


    //------------------------------------------------------------------------------------------------------------------
    // Misc methods.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * This method will take a "message" object and an optional number of arguments.
     *
     * The "message" object is converted to a string if necessary.  The string can contain templated items which can be
     * replaced by the arguments.
     *
     * There are three types of templating in the message string, checked in this order; only the first one that
     * matches is applied.
     *   1. SLF4J style where "{}" will be replaced, in order, by the objects in "args".
     *   2. Java template style where "{0}", "{1}", etc... are replaced by the argument at that index.  The numbers do
     *      not need to be in order, not all of them need to be used, and a number may be used multiple times.
     *      Null arguments are left unreplaced.
     *   3. C style, where the message is passed to String.format with "args" when it contains a "%".
     *
     * @param msgObj the message object, "null" is used if it is null
     * @param args the arguments to insert into the message
     * @return the formatted message
     */
    protected String format(Object msgObj, Object ... args) {
        String msg = msgObj == null ? "null" : msgObj.toString();

        // This first bit works for the SLF4J style.
        if( msg.contains("{}") ) {
            // With no arguments, the "{}" placeholders are returned as they are.
            if( args == null || args.length <= 0 ) return msg;

            // NOTE: this assumes that there is one {} (maybe two or more) for each arg
            //   and the args are in order...

            int from = 0;
            for( Object arg : args ) {
                String argStr = arg == null ? "null" : arg.toString();
                // The search starts after the last inserted argument, so an argument that prints
                // as "{}" is not taken for a placeholder.
                int at = msg.indexOf("{}", from);
                // Stops once the placeholders run out, so extra arguments are dropped. With fewer
                // arguments the rest stay, e.g. ("a {} b {}", 1) gives "a 1 b {}".
                if( at < 0 ) break;
                msg = msg.substring(0, at) + argStr + msg.substring(at + 2);
                from = at + argStr.length();
            }
        }
        // Next, match the JAVA style.
        // NOTE: the pattern must look like "{" + one or more digits + "}"; (?s) lets it span line breaks.
        else if( msg.matches("(?s).*\\{[0-9]+\\}.*") ) {
            if( args != null && args.length > 0 ) {
                for( int i=0; i < args.length; i++ ) {
                    // First, let's replace the JAVA style.
                    if( args[i] != null ) {
                        // Every copy of "{i}" is replaced, e.g. ("{1}-{0}-{1}", "a", "b") gives
                        // "b-a-b". Indexes beyond the arguments stay as they are.
                        msg = msg.replace("{" + i + "}", args[i].toString());
                    }
                }
            }
        }

        // This last one can stand alone.  Note; if the {} style is in here as well, then that style
        //   might have a % in the message.  So, we can't execute this next bit.
        else if( msg.contains("%") ) {
            // A "%" that is not a valid specifier, or a specifier without a matching argument,
            // makes String.format throw.
            msg = String.format(msg, args);
        }

        return msg;
    }
    protected StackTraceElement getCaller() {
        // Index 0 is getStackTrace and 1 is getCaller, so 2 is the method that called getCaller.
        // Called from logIt, that is logIt's own frame.
        return Thread.currentThread().getStackTrace()[2];
    }
    protected void logIt(Level level, Object message, Throwable t) {
        // This passes the wrapper's own class name as log4j's caller class. log4j skips those
        // frames when it computes location info, so the reported location is the code that called
        // this logger.
        logger.log(this.getCaller().getClassName(), level, message, t);
    }


    public void entering() {
        if( this.isTraceEnabled() ) {
            String message = this.format("Entering method: %s()",
                    Thread.currentThread().getStackTrace()[2].getMethodName() );

            this.logIt(Level.TRACE, message, null);
        }
    }
    public void exiting() {
        if( this.isTraceEnabled() ) {
            String message = this.format("Exiting method: %s()",
                    Thread.currentThread().getStackTrace()[2].getMethodName() );

            this.logIt(Level.TRACE, message, null);
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // Implementation of Logger.
    //------------------------------------------------------------------------------------------------------------------


    public String getName() {
        return logger.getName();
    }

    public void debug(Object message) {
        this.logIt(Level.DEBUG, message, null);
    }

    public void debug(Object message, Throwable t) {
        this.logIt(Level.DEBUG, message, t);
    }

    public void debug(Object format, Object ... argumentArray) {
        // The level is checked first so the message is formatted only when it will be logged. The
        // single-message overloads leave that check to log4j.
        if( logger.isDebugEnabled() ) {
            String message = this.format(format, argumentArray);
            this.logIt(Level.DEBUG, message, null);
        }
    }

    public void error(Object message) {
        this.logIt(Level.ERROR, message, null);
    }

    public void error(Object message, Throwable t) {
        this.logIt(Level.ERROR, message, t);
    }

    public void error(Object format, Object ... argumentArray) {
        if( this.isErrorEnabled() ) {
            String message = this.format(format, argumentArray);
            this.logIt(Level.ERROR, message, null);
        }
    }

    public void info(Object message) {
        this.logIt(Level.INFO, message, null);
    }

    public void info(Object message, Throwable t) {
        this.logIt(Level.INFO, message, t);
    }

    public void info(Object format, Object ... argumentArray) {
        if( this.isInfoEnabled() ) {
            String message = this.format(format, argumentArray);
            this.logIt(Level.INFO, message, null);
        }
    }

    public void trace(Object message) {
        this.logIt(Level.TRACE, message, null);
    }

    public void trace(Object message, Throwable t) {
        this.logIt(Level.TRACE, message, t);
    }

    public void trace(Object format, Object ... argumentArray) {
        if( this.isTraceEnabled() ) {
            String message = this.format(format, argumentArray);
            this.logIt(Level.TRACE, message, null);
        }
    }

    public void warn(Object message) {
        this.logIt(Level.WARN, message, null);
    }

    public void warn(Object message, Throwable t) {
        this.logIt(Level.WARN, message, t);
    }

    public void warn(Object format, Object ... argumentArray) {
        if( this.isWarnEnabled() ) {
            String message = this.format(format, argumentArray);
            this.logIt(Level.WARN, message, null);
        }
    }

    public Boolean canDebug() {
        return this.isDebugEnabled();
    }

    public Boolean canError() {
        return this.isErrorEnabled();
    }

    public Boolean canInfo() {
        return this.isInfoEnabled();
    }

    public Boolean canTrace() {
        return this.isTraceEnabled();
    }

    public Boolean canWarn() {
        return this.isWarnEnabled();
    }

    public Boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    public Boolean isErrorEnabled() {
        // log4j's Logger has no isErrorEnabled or isWarnEnabled, so these ask about the level
        // directly.
        return logger.isEnabledFor( Level.ERROR);
    }

    public Boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    public Boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    public Boolean isWarnEnabled() {
        return logger.isEnabledFor( Level.WARN);
    }
    //------------------------------------------------------------------------------------------------------------------
}
