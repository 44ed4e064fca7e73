package org.ixrevan.slashdupe.Files;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * messages.yml in the plugin's data folder: the texts that /dupe sends.
 */
public class Messages {

    private static final ConfigFile file = new ConfigFile("messages.yml");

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
