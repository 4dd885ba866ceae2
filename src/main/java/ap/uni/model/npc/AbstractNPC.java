/*
 * Base NPC with a fixed id and an observable list of drops. The list starts from the constructor's
 * varargs and is edited in place by the drop table.
 */
package ap.uni.model.npc;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public abstract class AbstractNPC {

    private final int npcId;
    private final ObservableList<AbstractNPCDrop> drops;

    protected AbstractNPC(int npcId, AbstractNPCDrop... drops) {
        this.npcId = npcId;
        this.drops = FXCollections.observableArrayList(drops);
    }

    public int getNpcId() { return npcId; }

    public ObservableList<AbstractNPCDrop> getDrops() { return drops; }
}
