// Stand-in for JSPF, which no registry serves.
package net.xeoh.plugins.base.util;

import net.xeoh.plugins.base.Plugin;
import net.xeoh.plugins.base.PluginManager;

import java.util.List;

public class PluginManagerUtil {

    private final PluginManager pluginManager;

    public PluginManagerUtil(PluginManager pluginManager) { this.pluginManager = pluginManager; }

    public List<Plugin> getPlugins() { return pluginManager.getPlugins(); }
}
