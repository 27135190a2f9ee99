/*
 * Tests Log4jLogger against the log4j logger of the same name. setUp gives that logger a single
 * appender that stores events. Each test logs through the wrapper, then checks the stored events
 * for level, message, throwable and caller location. JUnit makes a new instance for each test, so
 * the list starts empty every time.
 */
package gtri.logging.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gtri.logging.Logger;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.Test;

public class Log4jLoggerTest {
    //------------------------------------------------------------------------------------------------------------------
    // Set-up: the logger under test, and an appender that keeps the events it receives.
    //------------------------------------------------------------------------------------------------------------------
    private final List<LoggingEvent> events = new ArrayList<>();
    private final Logger log = new Log4jLoggerFactory().getLog("logger.test");
    /**
     * The same log4j logger the wrapper writes to, so tests can set its level and appenders
     * directly.
     */
    private final org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger("logger.test");

    @Before
    public void setUp() {
        // log4j keeps loggers by name across tests, so without this the appender from an earlier
        // test, still holding that test's list, would stay attached.
        log4j.removeAllAppenders();
        // Keeps events from also reaching appenders higher in the hierarchy.
        log4j.setAdditivity(false);
        // Starts at TRACE so every level reaches the appender until a test raises it.
        log4j.setLevel(Level.TRACE);
        log4j.addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                // Location is worked out here, while the caller is still on the stack.
                event.getLocationInformation();
                events.add(event);
            }
            public void close() {}
            public boolean requiresLayout() { return false; }
        });
    }

    //------------------------------------------------------------------------------------------------------------------
    // Tests.
    //------------------------------------------------------------------------------------------------------------------
    @Test
    public void logsAtEachLevelWithTheCallersLocation() {
        Throwable t = new RuntimeException("boom");
        log.debug("d");
        log.info("i");
        log.warn("w");
        // A lone Throwable picks the (message, Throwable) overload, so it is attached, not
        // formatted. Event 3 checks this below.
        log.error("e", t);
        log.trace("t");

        Level[] levels = { Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.TRACE };
        assertEquals(levels.length, events.size());
        for( int i=0; i < levels.length; i++ ) {
            LoggingEvent event = events.get(i);
            assertEquals(levels[i], event.getLevel());
            // Each message is its level's first letter in lowercase, for example WARN gives "w".
            assertEquals(levels[i].toString().substring(0, 1).toLowerCase(), event.getMessage());
            // The location must be this test method, not a frame inside the wrapper.
            assertEquals(getClass().getName(), event.getLocationInformation().getClassName());
            assertEquals("logsAtEachLevelWithTheCallersLocation", event.getLocationInformation().getMethodName());
        }
        assertSame(t, events.get(3).getThrowableInformation().getThrowable());
        assertNull(events.get(0).getThrowableInformation());
    }

    @Test
    public void formatsTheThreeTemplateStyles() {
        log.info("a {} b {}", 1, "x");
        assertEquals("a 1 b x", events.get(0).getMessage());

        Log4jLogger l = (Log4jLogger) log;
        // Extra placeholders stay as written: "a {} b {}" with just 1 gives "a 1 b {}".
        assertEquals("a 1 b {}", l.format("a {} b {}", 1));
        // Surplus arguments are dropped.
        assertEquals("a 1", l.format("a {}", 1, 2));
        // A $ or \ inside an argument is inserted as is, not read as a replacement reference.
        assertEquals("$1 \\", l.format("{} {}", "$1", "\\"));
        assertEquals("a {}", l.format("a {}"));
        assertEquals("b-a-b", l.format("{1}-{0}-{1}", "a", "b"));
        // With two null arguments and a {2} beyond them, the template comes back unchanged.
        assertEquals("{0} {1} {2}", l.format("{0} {1} {2}", null, null));
        assertEquals("5 of x", l.format("%d of %s", 5, "x"));
        // A null template yields the text "null".
        assertEquals("null", l.format(null));
        try {
            // A % with no valid conversion after it raises IllegalFormatException.
            l.format("100%", 1);
            fail("a % with no valid specifier should throw");
        }
        catch( IllegalFormatException expected ) {}
    }

    @Test
    public void levelChecksFollowTheLog4jLevel() {
        // WARN turns off debug, info and trace.
        log4j.setLevel(Level.WARN);

        assertFalse(log.isDebugEnabled());
        assertFalse(log.canDebug());
        assertFalse(log.isInfoEnabled());
        assertFalse(log.isTraceEnabled());
        assertTrue(log.isWarnEnabled());
        assertTrue(log.isErrorEnabled());

        // Formatting these templates would throw, so an empty list and no exception show that
        // disabled levels skip formatting.
        log.debug("100%", 1);
        log.info("100%", 1);
        log.trace("100%", 1);
        assertTrue(events.isEmpty());
    }

    @Test
    public void entersAndExitsAtTrace() {
        Log4jLogger l = (Log4jLogger) log;
        // Both calls log at TRACE and name the calling method.
        l.entering();
        l.exiting();
        // At DEBUG the next entering() is dropped, which leaves two events.
        log4j.setLevel(Level.DEBUG);
        l.entering();

        assertEquals(2, events.size());
        assertEquals("Entering method: entersAndExitsAtTrace()", events.get(0).getMessage());
        assertEquals("Exiting method: entersAndExitsAtTrace()", events.get(1).getMessage());
        assertEquals(Level.TRACE, events.get(0).getLevel());
        assertEquals(Level.TRACE, events.get(1).getLevel());
    }
    //------------------------------------------------------------------------------------------------------------------
}
