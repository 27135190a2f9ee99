/*
 * Checks that JANSIPatternLayout wraps every level name in an ANSI escape sequence. The first test
 * gets the layout from log4j, built by class name from properties. The second builds it directly.
 * Each expected name has the form ESC[<code>m, then the level, then ESC[m.
 */
package gtri.logging.log4j;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class JANSIPatternLayoutTest {
    /**
     * The escape character that opens each ANSI sequence.
     */
    private static final String ESC = "\u001B";

    private static LoggingEvent event(Level level) {
        Logger logger = Logger.getLogger("layout.test");
        // A TRACE-enabled logger named like the configured one, with the fixed message "msg" and
        // no throwable.
        return new LoggingEvent(logger.getName(), logger, level, "msg", null);
    }

    @Test
    public void setUpByClassNameInAConfiguration() {
        Properties props = new Properties();
        props.setProperty("log4j.logger.layout.test", "TRACE, A");
        props.setProperty("log4j.appender.A", "org.apache.log4j.ConsoleAppender");
        // log4j creates the layout by class name and passes it the ConversionPattern property that
        // follows.
        props.setProperty("log4j.appender.A.layout", "gtri.logging.log4j.JANSIPatternLayout");
        props.setProperty("log4j.appender.A.layout.ConversionPattern", "%p %c %m");
        PropertyConfigurator.configure(props);

        JANSIPatternLayout layout = (JANSIPatternLayout) Logger.getLogger("layout.test").getAppender("A").getLayout();
        // For WARN, "%p %c %m" gives ESC[33mWARN ESC[m, then " layout.test msg".
        assertEquals(ESC + "[33mWARN" + ESC + "[m layout.test msg", layout.format(event(Level.WARN)));
    }

    @Test
    public void coloursEveryOccurrenceOfEachLevelName() {
        // %p appears twice, so the test proves that each occurrence is wrapped and not just the
        // first.
        JANSIPatternLayout layout = new JANSIPatternLayout("[%p] %m %p");
        Object[][] cases = {
            { Level.DEBUG, "36" }, { Level.INFO, "37" }, { Level.WARN, "33" },
            { Level.ERROR, "31" }, { Level.TRACE, "34" }, { Level.FATAL, "37" },
        };
        for( Object[] c : cases ) {
            // For DEBUG this builds ESC[36mDEBUG ESC[m, and it is expected both inside the
            // brackets and at the end.
            String name = ESC + "[" + c[1] + "m" + c[0] + ESC + "[m";
            assertEquals("[" + name + "] msg " + name, layout.format(event((Level) c[0])));
        }
    }
}
