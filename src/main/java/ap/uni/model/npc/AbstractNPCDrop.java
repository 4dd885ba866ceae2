/*
 * Base drop holding the one item it refers to, fixed at construction.
 */
package ap.uni.model.npc;

import ap.uni.model.Item;

public abstract class AbstractNPCDrop {

    private final Item item;

    protected AbstractNPCDrop(Item item) { this.item = item; }

    public Item getItem() { return item; }
}
