/*
 * Abstract base that every format plugin extends. Subclasses read and write NPC lists from files,
 * supply the drop-table columns, file-chooser filters and default file names, and create default
 * drops. Definition columns default to an empty list, the save name defaults to the default file
 * name, and default NPCs are built as DefaultNPC.
 */
package ap.uni.plugin;

import ap.uni.event.CellValueChangedEvent;
import ap.uni.model.Item;
import ap.uni.model.npc.AbstractNPC;
import ap.uni.model.npc.AbstractNPCDrop;
import ap.uni.model.npc.DefaultNPC;

import java.io.File;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.scene.control.TableColumn;
import javafx.stage.FileChooser;

import net.xeoh.plugins.base.Plugin;

public abstract class FormatPlugin implements Plugin {

    /**
     * Built during construction from this instance, so the manifest of the concrete subclass is
     * read, not that of this base class.
     */
    private PluginMetaData pluginMetaData = new PluginMetaData(this);

    public abstract ObservableList<AbstractNPC> load(File targetFile) throws Throwable;

    public abstract void save(File targetFile, ObservableList<AbstractNPC> list) throws Throwable;

    public abstract ObservableList<TableColumn> getDropTableColumns();

    public ObservableList<TableColumn> getDefinitionColumns() { return FXCollections.emptyObservableList(); }

    public abstract FileChooser.ExtensionFilter[] getOpenFileExtension();

    public abstract FileChooser.ExtensionFilter[] getSaveFileExtension();

    public abstract String getDefaultFileName();

    public String getSaveFileName() {
        return getDefaultFileName();
    }

    public abstract AbstractNPCDrop createDefaultDrop(Item item);

    public AbstractNPC createDefaultNPC(int npcId, AbstractNPCDrop...npcDrops) { return new DefaultNPC(npcId, npcDrops); }

    public void fireValueChangedEvent(TableColumn<?, ?> column) {
        Event.fireEvent(column, new CellValueChangedEvent());
    }

    public PluginMetaData getMetaData() {
        return pluginMetaData;
    }
}
