package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/**
 * Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, which StandInServer loads.
 */
public abstract class JavaPlugin {

    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    File dataFolder;
    final Map<String, PluginCommand> commands = new HashMap<>();

    protected JavaPlugin() {
        plugins.put(getClass(), this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // An unregistered class gives null here, while Bukkit throws.
        return clazz.cast(plugins.get(clazz));
    }
}
