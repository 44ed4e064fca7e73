package org.ixrevan.slashdupe.Files;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * settings.yml in the plugin's data folder: which items /dupe refuses.
 */
public class DupeSettings {

    private static final ConfigFile file = new ConfigFile("settings.yml");

    public static void setup() {
        file.setup();
    }

    public static FileConfiguration get() {
        return file.get();
    }

    public static void save() {
        file.save();
    }

    public static void reload() {
        file.reload();
    }
}
