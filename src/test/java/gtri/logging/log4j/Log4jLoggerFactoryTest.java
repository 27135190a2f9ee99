/*
 * Checks that getLog returns a logger reporting the name it was asked for, and that this factory
 * lists no features.
 */
package gtri.logging.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gtri.logging.Logger;

import org.junit.Test;

public class Log4jLoggerFactoryTest {
    @Test
    public void getLogGivesANamedLoggerAndNoFeatures() {
        Log4jLoggerFactory factory = new Log4jLoggerFactory();
        Logger log = factory.getLog("factory.test");

        assertEquals("factory.test", log.getName());
        assertTrue(factory.features().isEmpty());
    }
}
