package gtri.logging;

import java.util.Collection;

public abstract class LoggerFactory {
    //------------------------------------------------------------------------------------------------------------------
    // Abstract methods.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * @return the names of the features this factory's loggers support
     */
    public abstract Collection<String> features();

    /**
     * @param name the name of the logger
     * @return the logger with that name
     */
    public abstract Logger getLog(String name);
    //------------------------------------------------------------------------------------------------------------------
}
