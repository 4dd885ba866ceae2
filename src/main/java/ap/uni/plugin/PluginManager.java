/*
 * Finds format plugins in jar files under the plugins folder and keeps them in an observable list
 * the UI can display, together with the plugin the user picked. Construction scans the folder,
 * wraps the framework manager, then collects its plugins. Reloading clears the list and repeats
 * the scan and the collection on the same framework manager.
 */
package ap.uni.plugin;

import java.io.File;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import net.jcores.CoreKeeper;
import net.xeoh.plugins.base.Plugin;
import net.xeoh.plugins.base.impl.PluginManagerFactory;
import net.xeoh.plugins.base.util.PluginManagerUtil;

public class PluginManager {

    private ObservableList<FormatPlugin> pluginList;
    private net.xeoh.plugins.base.PluginManager jspPluginManager;
    private PluginManagerUtil pluginManagerUtil;
    private FormatPlugin currentPlugin;

    public static final String DEFAULT_DIRECTORY = "./plugins/";

    public PluginManager() { init(); }

    public void reloadPlugins() throws Throwable {
        pluginList.clear();
        addPluginsFromFolder();
        findPlugins();
    }

    private void init() {
        pluginList = FXCollections.observableArrayList();
        jspPluginManager = PluginManagerFactory.createPluginManager();
        addPluginsFromFolder();
        pluginManagerUtil = new PluginManagerUtil(jspPluginManager);
        findPlugins();
    }

    /**
     * Every reported plugin outside the framework's own package must extend FormatPlugin, since
     * the cast below is unchecked and would throw otherwise.
     */
    private void findPlugins() {
        for (Plugin plugin : pluginManagerUtil.getPlugins()) {
            // Skip the plugin framework's own built-in plugins
            if (plugin.getClass().getName().contains("net.xeoh.plugins"))
                continue;
            pluginList.add((FormatPlugin) plugin);
        }
    }

    /**
     * Only entries of the relative plugins directory whose names end in jar are handed to the
     * framework.
     */
    private void addPluginsFromFolder() {
        for (File file : CoreKeeper.$(DEFAULT_DIRECTORY).file().dir().filter(".*jar$").list())
            jspPluginManager.addPluginsFrom(file.toURI());
    }

    public net.xeoh.plugins.base.PluginManager getJspPluginManager() {
        return jspPluginManager;
    }

    public ObservableList<FormatPlugin> getPlugins() {
        return pluginList;
    }

    public FormatPlugin getCurrentPlugin() {
        return currentPlugin;
    }

    public void setCurrentPlugin(FormatPlugin currentPlugin) {
        this.currentPlugin = currentPlugin;
    }
}
