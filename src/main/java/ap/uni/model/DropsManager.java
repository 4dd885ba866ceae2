/*
 * Holds the single observable list of NPC definitions that the definitions table shows, that
 * opening a file replaces and that saving reads.
 */
package ap.uni.model;

import ap.uni.model.npc.AbstractNPC;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class DropsManager {

    private final ObservableList<AbstractNPC> masterDefinitionsList = FXCollections.observableArrayList();

    public ObservableList<AbstractNPC> getMasterDefinitionsList() { return masterDefinitionsList; }
}
