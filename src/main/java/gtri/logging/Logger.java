/*
 * Declares the logging interface that callers use no matter which backend is behind it. Each of
 * five levels has three overloads: a plain message, a message with a Throwable, or a template with
 * its arguments. Each level also has two checks, canX and isXEnabled, that report whether it is
 * on. LoggerFactory.getLog hands out instances by name.
 */
package gtri.logging;

public interface Logger {
    //------------------------------------------------------------------------------------------------------------------
    // Name.
    //------------------------------------------------------------------------------------------------------------------
    public String getName();


    //------------------------------------------------------------------------------------------------------------------
    // Logging, at each level: a plain message, a message with a Throwable, or a templated message and its arguments.
    //------------------------------------------------------------------------------------------------------------------
    public void debug(Object message);
    /**
     * When the only extra argument is a Throwable, Java picks this overload over the varargs one
     * because it needs no varargs. The Log4j test shows the Throwable is then attached to the
     * event and not formatted.
     */
    public void debug(Object message, Throwable t);
    /**
     * The template may be any Object. The Log4j tests show the {}, {n} and % styles.
     */
    public void debug(Object format, Object ... argumentArray);

    public void error(Object message);
    public void error(Object message, Throwable t);
    public void error(Object format, Object ... argumentArray);

    public void info(Object message);
    public void info(Object message, Throwable t);
    public void info(Object format, Object ... argumentArray);

    public void trace(Object message);
    public void trace(Object message, Throwable t);
    public void trace(Object format, Object ... argumentArray);

    public void warn(Object message);
    public void warn(Object message, Throwable t);
    public void warn(Object format, Object ... argumentArray);


    //------------------------------------------------------------------------------------------------------------------
    // Level checks.
    //------------------------------------------------------------------------------------------------------------------
    public Boolean canDebug();
    public Boolean canError();
    public Boolean canInfo();
    public Boolean canTrace();
    public Boolean canWarn();

    /**
     * The Log4j test sees canDebug and isDebugEnabled both false once the log4j level is WARN.
     */
    public Boolean isDebugEnabled();
    public Boolean isErrorEnabled();
    public Boolean isInfoEnabled();
    public Boolean isTraceEnabled();
    public Boolean isWarnEnabled();
    //------------------------------------------------------------------------------------------------------------------
}
