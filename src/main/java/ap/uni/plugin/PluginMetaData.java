/*
 * Snapshot of a plugin's display details, read once from its manifest annotation when the plugin
 * is constructed and exposed through read-only getters.
 */
package ap.uni.plugin;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class PluginMetaData {

    private StringProperty nameProperty;
    private StringProperty authorProperty;
    private StringProperty descriptionProperty;
    private DoubleProperty versionProperty;

    public PluginMetaData(FormatPlugin plugin) {
        // getAnnotation returns null when the runtime class lacks the manifest; every field then
        // takes the fallback below, such as Unknown Author and version 1.0.
        PluginManifest pluginManifest = plugin.getClass().getAnnotation(PluginManifest.class);
        nameProperty = new SimpleStringProperty(pluginManifest == null ? "Unknown Name" : pluginManifest.name());
        authorProperty = new SimpleStringProperty(pluginManifest == null ? "Unknown Author" : pluginManifest.author());
        descriptionProperty = new SimpleStringProperty(pluginManifest == null ? "???" : pluginManifest.description());
        versionProperty = new SimpleDoubleProperty(pluginManifest == null ? 1.0 : pluginManifest.version());
    }

    public String getAuthor() { return authorProperty.get(); }

    public String getName() { return nameProperty.get(); }

    public String getDescription() { return descriptionProperty.get(); }

    public double getVersion() { return versionProperty.get(); }
}
