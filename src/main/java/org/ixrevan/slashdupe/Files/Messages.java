package org.ixrevan.slashdupe.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.ixrevan.slashdupe.SlashDupe;

/**
 * messages.yml in the plugin's data folder: the texts that /dupe sends.
 */
public class Messages {

    private static File file;
    private static FileConfiguration customFile;

    // Loads messages.yml, or an empty copy until save() writes it
    public static void setup() {
        file = new File(JavaPlugin.getPlugin(SlashDupe.class).getDataFolder(), "messages.yml");
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return customFile;
    }

    public static void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save " + file);
        }
    }

    public static void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
