/*
 * Custom event type, a subtype of Event.ANY, that TabManager listens for on drop-table columns to
 * mark a tab as unsaved.
 */
package ap.uni.event;

import javafx.event.Event;
import javafx.event.EventType;

public class CellValueChangedEvent extends Event {

    public static final EventType<CellValueChangedEvent> CELL_VALUE_CHANGED = new EventType<>(Event.ANY, "CELL_VALUE_CHANGED");

    public CellValueChangedEvent() { super(CELL_VALUE_CHANGED); }
}
