/*
 * Controls the main editor window, which pairs a table of all NPC definitions with one tab per
 * opened NPC for editing its drops. The menu actions open files, save them and add drops through
 * the current format plugin. TabManager tracks the open tabs and their unsaved marks, and
 * DropsManager holds the shared definitions list. The plugin is fetched once, when the presenter
 * is built.
 */
package ap.uni.presenter.root;

import ap.Main;
import ap.uni.model.DropsManager;
import ap.uni.model.Item;
import ap.uni.model.TabManager;
import ap.uni.model.npc.AbstractNPC;
import ap.uni.plugin.FormatPlugin;
import ap.uni.presenter.about.AboutView;
import ap.uni.presenter.chooseformat.ChooseFormatPresenter;
import ap.uni.presenter.chooseformat.ChooseFormatView;
import ap.uni.util.AlertDialogUtil;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputDialog;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.inject.Inject;

public class RootPresenter implements Initializable {

    @FXML
    TableView<AbstractNPC> definitionsTable;

    @FXML
    TabPane tabPane;

    @Inject
    TabManager tabManager;

    @Inject
    DropsManager dropsManager;

    /**
     * Read at construction, before initialize; if Main.start has not created the plugin manager
     * yet, this throws NullPointerException.
     */
    private final FormatPlugin plugin = Main.getPluginManager().getCurrentPlugin();

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The pane goes to TabManager first, because the double-click handler below opens tabs
        // through it.
        tabManager.setTabPane(tabPane);
        plugin.getDefinitionColumns().forEach(definitionsTable.getColumns()::add);
        // Binding the shared list means a later setAll in onOpenAction refreshes this table
        // directly.
        definitionsTable.setItems(dropsManager.getMasterDefinitionsList());
        definitionsTable.setOnMouseClicked(event -> {
            AbstractNPC npc = definitionsTable.getSelectionModel().getSelectedItem();
            if (event.getClickCount() == 2 && npc != null)
                tabManager.openTab(npc, plugin.getDropTableColumns());
        });
    }

    @FXML
    public void onOpenAction() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.getExtensionFilters().addAll(plugin.getOpenFileExtension());
        File file = fileChooser.showOpenDialog(getStage());
        // A cancelled chooser returns null and leaves everything untouched. Tabs show the old
        // NPCs, so they are closed before loading, and the load is skipped if the user refuses to
        // discard marked tabs.
        if (file == null || !tabManager.closeAllTabs(true))
            return;
        try {
            // If load throws, setAll is not reached and the old list stays, though the tabs are
            // already closed.
            dropsManager.getMasterDefinitionsList().setAll(plugin.load(file));
        } catch (Throwable throwable) {
            showError("Cannot open " + file.getName(), throwable);
        }
    }

    @FXML
    public void onSaveAsAction() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.getExtensionFilters().addAll(plugin.getSaveFileExtension());
        fileChooser.setInitialFileName(plugin.getSaveFileName());
        File file = fileChooser.showSaveDialog(getStage());
        if (file == null)
            return;
        try {
            plugin.save(file, dropsManager.getMasterDefinitionsList());
            // Marks are cleared only after save returns normally, so a failed save keeps the
            // asterisks.
            tabManager.clearUnsavedMarks();
        } catch (Throwable throwable) {
            showError("Cannot save " + file.getName(), throwable);
        }
    }

    @FXML
    public void onAddDropAction() {
        AbstractNPC npc = tabManager.getSelectedNPC();
        // Without a selected tab there is no NPC to add a drop to.
        if (npc == null)
            return;
        TextInputDialog dialog = new TextInputDialog();
        dialog.setHeaderText("Item id");
        dialog.showAndWait().ifPresent(text -> {
            try {
                // The input is trimmed, so " 42 " gives item 42. Empty, non-numeric or
                // out-of-range text throws NumberFormatException, which is ignored, and nothing is
                // added.
                npc.getDrops().add(plugin.createDefaultDrop(new Item(Integer.parseInt(text.trim()))));
                // Adding a drop fires no column edit event, so the tab is marked here directly.
                tabPane.getSelectionModel().getSelectedItem().setText("NPC " + npc.getNpcId() + " *");
            } catch (NumberFormatException ignored) {
            }
        });
    }

    @FXML
    public void onChangeFormatAction() {
        ChooseFormatView chooseFormatView = new ChooseFormatView();
        showInNewStage("Choose Format", chooseFormatView.getView());
        ((ChooseFormatPresenter) chooseFormatView.getPresenter()).setRootStage(getStage());
        getStage().hide();
    }

    @FXML
    public void onAboutAction() {
        showInNewStage("About", new AboutView().getView());
    }

    private void showInNewStage(String title, Parent view) {
        Stage stage = new Stage();
        stage.setTitle(title);
        stage.setScene(new Scene(view));
        stage.show();
    }

    /**
     * Works only while the pane sits in a scene inside a window.
     */
    private Stage getStage() { return (Stage) tabPane.getScene().getWindow(); }

    private void showError(String text, Throwable throwable) {
        Alert dialog = AlertDialogUtil.createExceptionDialog(throwable);
        dialog.setContentText(text);
        dialog.show();
    }
}
