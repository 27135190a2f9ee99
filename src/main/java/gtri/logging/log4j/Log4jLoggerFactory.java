/*
 * LoggerFactory backed by Log4j: getLog builds a new Log4jLogger on each call, which looks up the
 * Log4j logger by that name, and features reports no features.
 */
package gtri.logging.log4j;

import gtri.logging.Logger;
import gtri.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;

public class Log4jLoggerFactory extends LoggerFactory {
    //------------------------------------------------------------------------------------------------------------------
    // Implementation of LoggerFactory.
    //------------------------------------------------------------------------------------------------------------------
    public Collection<String> features() {
        // A fresh empty list is returned on each call, so a caller that modifies it does not
        // affect other callers.
        return new ArrayList<>();
    }
    public Logger getLog(String name) {
        return new Log4jLogger(name);
    }
    //------------------------------------------------------------------------------------------------------------------
}
