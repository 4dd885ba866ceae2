// Sample format plugin, a stand-in for those that users install: one NPC a line, "npcId itemId:amount ...".
package sample;

import ap.uni.model.Item;
import ap.uni.model.npc.AbstractNPC;
import ap.uni.model.npc.AbstractNPCDrop;
import ap.uni.plugin.FormatPlugin;
import ap.uni.plugin.PluginManifest;

import java.io.File;
import java.nio.file.Files;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.stage.FileChooser;
import javafx.util.converter.IntegerStringConverter;

@PluginManifest(name = "Plain Text", author = "Uni Drops Editor", description = "One NPC a line: npcId itemId:amount ...")
public class TextFormatPlugin extends FormatPlugin {

    @Override
    public ObservableList<AbstractNPC> load(File targetFile) throws Throwable {
        ObservableList<AbstractNPC> list = FXCollections.observableArrayList();
        for (String line : Files.readAllLines(targetFile.toPath())) {
            if (line.isBlank())
                continue;
            String[] numbers = line.trim().split("[\\s:]+");
            TextDrop[] drops = new TextDrop[numbers.length / 2];
            for (int i = 0; i < drops.length; i++)
                drops[i] = new TextDrop(new Item(Integer.parseInt(numbers[2 * i + 1])), Integer.parseInt(numbers[2 * i + 2]));
            list.add(createDefaultNPC(Integer.parseInt(numbers[0]), drops));
        }
        return list;
    }

    @Override
    public void save(File targetFile, ObservableList<AbstractNPC> list) throws Throwable {
        StringBuilder text = new StringBuilder();
        for (AbstractNPC npc : list) {
            text.append(npc.getNpcId());
            for (AbstractNPCDrop drop : npc.getDrops())
                text.append(' ').append(drop.getItem().getId()).append(':').append(((TextDrop) drop).amount);
            text.append('\n');
        }
        Files.writeString(targetFile.toPath(), text);
    }

    @Override
    public ObservableList<TableColumn> getDropTableColumns() {
        TableColumn<TextDrop, Integer> item = new TableColumn<>("Item");
        item.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().getItem().getId()));
        TableColumn<TextDrop, Integer> amount = new TableColumn<>("Amount");
        amount.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().amount));
        amount.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
        amount.setOnEditCommit(event -> {
            event.getRowValue().amount = event.getNewValue();
            fireValueChangedEvent(amount);
        });
        return FXCollections.observableArrayList(item, amount);
    }

    @Override
    public FileChooser.ExtensionFilter[] getOpenFileExtension() {
        return new FileChooser.ExtensionFilter[]{new FileChooser.ExtensionFilter("Drops text", "*.txt")};
    }

    @Override
    public FileChooser.ExtensionFilter[] getSaveFileExtension() { return getOpenFileExtension(); }

    @Override
    public String getDefaultFileName() { return "drops.txt"; }

    @Override
    public AbstractNPCDrop createDefaultDrop(Item item) { return new TextDrop(item, 1); }

    static class TextDrop extends AbstractNPCDrop {

        int amount;

        TextDrop(Item item, int amount) {
            super(item);
            this.amount = amount;
        }
    }
}
