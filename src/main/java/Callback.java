/**
 * @brief Action run when a widget is activated.
 */
public interface Callback {
    /**
     * Runs the action.
     */
    void run();

    /**
     * Returns whether the action may be run now.
     */
    boolean canRun();
}
