/*
 * Concrete NPC that adds nothing to AbstractNPC beyond a public constructor.
 */
package ap.uni.model.npc;

public class DefaultNPC extends AbstractNPC {

    public DefaultNPC(int npcId, AbstractNPCDrop... drops) { super(npcId, drops); }
}
