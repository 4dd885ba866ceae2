/*
 * Starts the JavaFX app by creating the shared plugin manager, then showing the format chooser in
 * the primary stage. The manager is static so presenters can fetch it through getPluginManager,
 * which returns null until start has run.
 */
package ap;

import ap.uni.plugin.PluginManager;
import ap.uni.presenter.chooseformat.ChooseFormatView;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    private static PluginManager pluginManager;

    @Override
    public void start(Stage primaryStage) {
        pluginManager = new PluginManager();
        primaryStage.setTitle("Choose Format");
        primaryStage.setScene(new Scene(new ChooseFormatView().getView()));
        primaryStage.show();
    }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) { launch(args); }
}
