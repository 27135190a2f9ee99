/*
 * Logs one message at each level, then shows the three template styles, guards a debug call with a
 * level check, and brackets the work in work() with entering and exiting messages through a cast
 * to Log4jLogger.
 */
import gtri.logging.Logger;
import gtri.logging.log4j.Log4jLogger;
import gtri.logging.log4j.Log4jLoggerFactory;

public class Example {
    private static final Logger log = new Log4jLoggerFactory().getLog("example");

    public static void main(String[] args) {
        log.trace("a trace message");
        log.debug("a debug message");
        log.info("an info message");
        log.warn("a warning");
        log.error("an error, with its Throwable", new IllegalStateException("example failure"));

        log.info("{} style: {} and {}", "SLF4J", 1, 2);
        // Indexed placeholders may repeat and reorder arguments, so this logs "Java style:
        // indexed, then Java again".
        log.info("{1} style: {0}, then {1} again", "indexed", "Java");
        log.info("%s style: %d%%", "C", 100);

        if( log.isDebugEnabled() ) {
            log.debug("debug is on, so this line is logged");
        }

        work();
    }

    private static void work() {
        ((Log4jLogger) log).entering();
        log.info("working");
        ((Log4jLogger) log).exiting();
    }
}
