/*
 * Shows the loaded format plugins in a list so the user can pick one, reload them or cancel.
 * Choosing a plugin other than the active one stores it in the shared plugin manager, clears the
 * master definitions, closes all tabs and opens a new main window. Choosing the same plugin,
 * cancelling or closing the window only shows the previous root stage, if one was given through
 * setRootStage. Custom list cells show each plugin's manifest details and mark the active plugin.
 */
package ap.uni.presenter.chooseformat;

import ap.Main;
import ap.uni.model.DropsManager;
import ap.uni.model.TabManager;
import ap.uni.plugin.FormatPlugin;
import ap.uni.presenter.root.RootView;
import ap.uni.store.ResourceImageStore;
import ap.uni.util.AlertDialogUtil;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;
import javafx.util.Callback;

import javax.inject.Inject;

public class ChooseFormatPresenter implements Initializable {

    @FXML
    ListView<FormatPlugin> pluginListView;

    @FXML
    ButtonBar buttonBar;

    @FXML
    Button refreshBtn, selectButton;

    @Inject
    TabManager tabManager;

    @Inject
    DropsManager dropsManager;

    private Stage rootStage;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The plugin manager's own list is shown, so a reload that clears and refills it updates
        // this view in place.
        pluginListView.setItems(Main.getPluginManager().getPlugins());

        setGraphics();
        createCancelButton();
        setupCustomListViewItems();
        handleOnDoubleClick();

        // Keeps Select disabled while nothing is selected; the double-click handler checks the
        // same state, so neither path calls onSelectAction without a selection.
        selectButton.disableProperty().bind(pluginListView.getSelectionModel().selectedItemProperty().isNull());
    }

    @FXML
    public void onSelectAction() {
        FormatPlugin selectedPlugin = pluginListView.getSelectionModel().getSelectedItem();
        // Reference comparison: reselecting the already active plugin skips the reset, so open
        // tabs and definitions survive.
        if (Main.getPluginManager().getCurrentPlugin() != selectedPlugin) {
            Main.getPluginManager().setCurrentPlugin(selectedPlugin);
            dropsManager.getMasterDefinitionsList().clear();
            tabManager.closeAllTabs(false);
            loadNewMainView();
        } else if (rootStage != null)
            rootStage.show();

        // The chooser window closes in every branch, including when the previous root stage is
        // shown again.
        pluginListView.getScene().getWindow().hide();
    }

    @FXML
    public void onReloadAction() {
        try {
            Main.getPluginManager().reloadPlugins();
        } catch (Throwable throwable) {
            Alert exceptionDialog = AlertDialogUtil.createExceptionDialog(throwable);
            exceptionDialog.setTitle("Error Loading Plugins");
            exceptionDialog.setHeaderText("");
            exceptionDialog.setContentText("Cannot load some plugins!");
            exceptionDialog.show();
        }

    }

    private void loadNewMainView() {
        // Each call builds a new stage; the title reads the current plugin's name, so the current
        // plugin must be set first, as onSelectAction does.
        Parent root = new RootView().getView();
        Stage mainStage = new Stage();
        Scene scene = new Scene(root);
        String css = this.getClass().getResource("/ap/style.css").toExternalForm();
        scene.getStylesheets().add(css);
        mainStage.setScene(scene);
        mainStage.setTitle("Uni Drops Editor (" + Main.getPluginManager().getCurrentPlugin().getMetaData().getName() + ")");
        mainStage.show();
    }

    private void handleOnDoubleClick() {
        pluginListView.setOnMousePressed(event -> {
            // Double-clicks with the primary button act like Select, but only while Select is
            // enabled.
            if (event.getClickCount() == 2 && event.getButton().equals(MouseButton.PRIMARY) && !selectButton.isDisabled())
                onSelectAction();
        });
    }

    private void setGraphics() {
        refreshBtn.setStyle("-fx-base: #b6e7c9;");
        refreshBtn.setGraphic(new ImageView(ResourceImageStore.REFRESH));
    }

    private void createCancelButton() {
        Button cancelButton = new Button("Cancel");
        // Cancel leaves the current plugin unchanged.
        cancelButton.setOnAction(ae -> {
            if (rootStage != null)
                rootStage.show();

            pluginListView.getScene().getWindow().hide();
        });
        buttonBar.getButtons().add(cancelButton);
    }

    private void setupCustomListViewItems() {
        pluginListView.setCellFactory(new Callback<ListView<FormatPlugin>, ListCell<FormatPlugin>>() {
            @Override
            public ListCell<FormatPlugin> call(ListView<FormatPlugin> param) {
                return new ListCell<FormatPlugin>() {

                    @Override
                    public void updateItem(FormatPlugin plugin, boolean empty) {
                        super.updateItem(plugin, empty);
                        // Empty cells drop their graphic, so a reused cell shows no stale plugin
                        // details.
                        if (plugin == null && empty)
                            setGraphic(null);
                        else {
                            VBox vBox = new VBox();

                            String name = plugin.getMetaData().getName();
                            Label nameLbl = new Label(name);
                            FormatPlugin currentPlugin = Main.getPluginManager().getCurrentPlugin();

                            // Names are compared ignoring case, so any plugin whose name matches
                            // the active one's, for example Foo against FOO, is shown in red as
                            // Foo (Active).
                            if (currentPlugin != null && name.equalsIgnoreCase(currentPlugin.getMetaData().getName())) {
                                nameLbl.setTextFill(Color.RED);
                                nameLbl.setText(name + " (Active)");
                            }

                            Label authorLbl = new Label("Written By " + plugin.getMetaData().getAuthor());
                            Label versionLbl = new Label("v" + plugin.getMetaData().getVersion());
                            Label descriptionLbl = new Label(plugin.getMetaData().getDescription());

                            nameLbl.setFont(Font.font("Serif", FontWeight.EXTRA_BOLD, 20));

                            authorLbl.setFont(Font.font("Serif", FontWeight.BOLD, FontPosture.ITALIC, 12));
                            authorLbl.setTextFill(Color.SILVER);
                            authorLbl.setPrefHeight(5);
                            authorLbl.setAlignment(Pos.TOP_CENTER);

                            versionLbl.setPrefHeight(20);
                            versionLbl.setAlignment(Pos.TOP_CENTER);
                            versionLbl.setFont(Font.font("Serif", FontWeight.BOLD, FontPosture.ITALIC, 12));

                            descriptionLbl.setWrapText(true);
                            descriptionLbl.setMaxWidth(400);

                            vBox.getChildren().addAll(nameLbl, authorLbl, versionLbl, descriptionLbl);
                            vBox.setPadding(new Insets(5, 5, 5, 5));
                            setGraphic(vBox);
                        }
                    }

                };
            }
        });


    }

    public void setRootStage(Stage rootStage) {
        // The list must already be in a shown window, since the window is looked up now; the
        // handler reads the field only when the close happens, so setting it afterwards still
        // takes effect.
        pluginListView.getScene().getWindow().setOnCloseRequest(event -> {
            if (this.rootStage != null)
                this.rootStage.show();
        });

        this.rootStage = rootStage;
    }
}
