package app.tasks;

/**
 * Carries an exception that an executor threw when it was handed work.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
