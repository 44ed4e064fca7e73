package org.ixrevan.slashdupe.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.ixrevan.slashdupe.SlashDupe;

/**
 * A YAML file in the plugin's data folder, behind DupeSettings and Messages.
 */
class ConfigFile {

    private final String name;
    private File file;
    private FileConfiguration customFile;

    ConfigFile(String name) {
        this.name = name;
    }

    // Loads the file, or an empty copy until save() writes it
    void setup() {
        file = new File(JavaPlugin.getPlugin(SlashDupe.class).getDataFolder(), name);
        reload();
    }

    FileConfiguration get() {
        return customFile;
    }

    void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save " + file);
        }
    }

    void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
