/*
 * Keeps one editor tab per NPC in a TabPane, each tab holding an editable table of that NPC's
 * drops. A trailing " *" in a tab title serves as the unsaved-changes flag: column edit events add
 * it, clearUnsavedMarks strips it, and closeAllTabs checks for it before closing. setTabPane must
 * be called before openTab or getSelectedNPC, or they throw NullPointerException.
 */
package ap.uni.model;

import ap.uni.event.CellValueChangedEvent;
import ap.uni.model.npc.AbstractNPC;

import javafx.collections.ObservableList;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TabManager {

    private TabPane tabPane;

    public void setTabPane(TabPane tabPane) { this.tabPane = tabPane; }

    public void openTab(AbstractNPC npc, ObservableList<TableColumn> columns) {
        for (Tab tab : tabPane.getTabs())
            if (tab.getUserData() == npc) {
                tabPane.getSelectionModel().select(tab);
                return;
            }
        TableView table = new TableView<>(npc.getDrops());
        table.setEditable(true);
        table.getColumns().addAll(columns);
        Tab tab = new Tab("NPC " + npc.getNpcId(), table);
        tab.setUserData(npc);
        for (TableColumn<?, ?> column : columns)
            column.addEventHandler(CellValueChangedEvent.CELL_VALUE_CHANGED, event -> tab.setText("NPC " + npc.getNpcId() + " *"));
        tabPane.getTabs().add(tab);
        tabPane.getSelectionModel().select(tab);
    }

    public AbstractNPC getSelectedNPC() {
        Tab tab = tabPane.getSelectionModel().getSelectedItem();
        return tab == null ? null : (AbstractNPC) tab.getUserData();
    }

    public void clearUnsavedMarks() {
        for (Tab tab : tabPane.getTabs())
            tab.setText(tab.getText().replace(" *", ""));
    }

    public boolean closeAllTabs(boolean confirm) {
        // With no pane set there is nothing to close, so it counts as success.
        if (tabPane == null)
            return true;
        // The dialog appears only when confirm is true and some tab is marked; closing it without
        // OK gives null, which keeps the tabs.
        if (confirm && tabPane.getTabs().stream().anyMatch(tab -> tab.getText().endsWith("*"))
                && new Alert(Alert.AlertType.CONFIRMATION, "Discard unsaved changes?").showAndWait().orElse(null) != ButtonType.OK)
            return false;
        tabPane.getTabs().clear();
        return true;
    }
}
