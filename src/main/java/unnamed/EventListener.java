package unnamed;

/**
 * The Interface EventListener is used to listen to events.
 */
public interface EventListener extends BaseListener {

    /**
     * Called once for each event delivered to this listener.
     */
    void onEvent(Event event);
}
