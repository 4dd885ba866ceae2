/*
 * Three JUnit tests run against the real JavaFX toolkit, started headless once for the class. They
 * check that choosing the first plugin opens the editor window, that an unreadable jar makes a
 * reload fail without listing plugins twice afterwards, and that an edited drop marks its tab
 * until all tabs close.
 */
package ap;

import ap.uni.model.Item;
import ap.uni.model.TabManager;
import ap.uni.plugin.FormatPlugin;
import ap.uni.plugin.PluginManager;

import java.io.File;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class MainTest {

    @BeforeClass
    public static void startFx() {
        // These properties must be set before Platform.startup so the toolkit starts without a
        // display.
        System.setProperty("glass.platform", "Monocle");
        System.setProperty("monocle.platform", "Headless");
        Platform.startup(() -> { });
    }

    @Test
    public void selectingTheSamplePluginOpensTheEditor() throws Exception {
        // Scene work has to run on the FX thread, so it is wrapped in a FutureTask posted with
        // runLater; select.get() below waits for it and rethrows any failure.
        FutureTask<Stage> select = new FutureTask<>(() -> {
            Stage chooser = new Stage();
            new Main().start(chooser);
            ListView<FormatPlugin> pluginListView = (ListView<FormatPlugin>) chooser.getScene().lookup("#pluginListView");
            pluginListView.getSelectionModel().select(0);
            ((Button) chooser.getScene().lookup("#selectButton")).fire();
            pluginListView.getSelectionModel().clearSelection();
            // Fires a primary double press on the list after its selection is cleared; the first
            // window is still expected to be the editor.
            Event.fireEvent(pluginListView, new MouseEvent(MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, MouseButton.PRIMARY, 2, false, false, false, false, true, false, false, false, false, false, null));
            return (Stage) Window.getWindows().get(0);
        });
        Platform.runLater(select);
        assertEquals("Uni Drops Editor (Plain Text)", select.get().getTitle());
    }

    @Test
    public void unreadableJarFailsTheReloadAndNothingIsListedTwice() throws Throwable {
        PluginManager pluginManager = new PluginManager();
        // An empty file with a .jar name cannot be opened as a jar archive.
        File badJar = new File(PluginManager.DEFAULT_DIRECTORY, "bad.jar");
        badJar.createNewFile();
        try {
            assertThrows(IllegalStateException.class, pluginManager::reloadPlugins);
        } finally {
            // Deleted in finally so the bad jar cannot affect the next reload or later runs.
            badJar.delete();
        }
        pluginManager.reloadPlugins();
        // After a clean reload exactly one plugin is listed, with no copy left from the earlier
        // reloads.
        assertEquals(1, pluginManager.getPlugins().size());
    }

    @Test
    public void editedDropMarksItsTabUntilClosed() {
        FormatPlugin plugin = new PluginManager().getPlugins().get(0);
        TabManager tabManager = new TabManager();
        TabPane tabPane = new TabPane();
        tabManager.setTabPane(tabPane);
        tabManager.openTab(plugin.createDefaultNPC(7, plugin.createDefaultDrop(new Item(5))), plugin.getDropTableColumns());
        Tab tab = tabPane.getTabs().get(0);
        // Index 1 is the second column that the plugin handed to openTab.
        TableColumn<?, ?> amount = ((TableView<?>) tab.getContent()).getColumns().get(1);
        plugin.fireValueChangedEvent(amount);
        assertEquals("NPC 7 *", tab.getText());
        // Passing false skips the discard confirmation, so the marked tab closes without a dialog.
        tabManager.closeAllTabs(false);
        assertTrue(tabPane.getTabs().isEmpty());
    }
}
