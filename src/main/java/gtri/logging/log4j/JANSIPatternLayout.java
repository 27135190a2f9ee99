/*
 * Log4j layout that colors the level name in each formatted line with ANSI escape codes. format
 * first runs the normal pattern layout, then wraps the level text in Jansi's "@|color text|@"
 * markup and has Jansi render that markup into escape sequences. The static block installs Jansi's
 * console wrapper once, at class load, unless the Surefire test classpath property is set to a
 * non-blank value.
 */
package gtri.logging.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.fusesource.jansi.Ansi;
import org.fusesource.jansi.AnsiConsole;

public class JANSIPatternLayout extends PatternLayout {
    static {
        if( !hasLength(System.getProperty("surefire.test.class.path")) ) {
            // Only install the ANSI console wrapper when not running under Surefire tests.
            AnsiConsole.systemInstall();
        }
    }
    private static Boolean hasLength(String text) {
        return text != null && text.trim().length() > 0;
    }
    public JANSIPatternLayout(String pattern) {
        super(pattern);
    }
    public JANSIPatternLayout() {}


    protected Object ansi(Object obj) {
        return Ansi.ansi().render(obj.toString());
    }
    /**
     * Levels not matched below, such as FATAL, fall back to white.
     */
    protected String getColor(Level level) {
        String retVal = "white";

        if( Level.DEBUG.equals(level) ) {
            retVal = "cyan";
        }
        else if( Level.INFO.equals(level) ) {
            retVal = "white";
        }
        else if( Level.WARN.equals(level) ) {
            retVal = "yellow";
        }
        else if( Level.ERROR.equals(level) ) {
            retVal = "red";
        }
        else if( Level.TRACE.equals(level) ) {
            retVal = "blue";
        }

        return retVal;
    }
    @Override
    public String format(LoggingEvent event) {
        String retVal = super.format(event);

        Level level = event.getLevel();
        String color = this.getColor(level);

        // Every occurrence of the level text is wrapped, so an INFO event whose message contains
        // "INFO" gets that word colored too.
        retVal = retVal.replace(level.toString(), "@|" + color + " "+level.toString()+"|@");

        return this.ansi(retVal).toString();
    }
}
