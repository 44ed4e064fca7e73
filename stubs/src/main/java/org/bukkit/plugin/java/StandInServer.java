package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server: it loads the plug-ins in a folder, then runs console lines from
 * standard input, with one player on the server.
 */
public class StandInServer {

    public final Player player = new Player();
    private final CommandSender console = message -> System.out.println(message);
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            server.run(line);
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    // Creates the main class named in the loader's plugin.yml, binds its commands and enables it.
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        // A plugin.yml with no commands section fails here, though Bukkit accepts one.
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            plugin.commands.put(name, new PluginCommand(name));
        }
        commands.putAll(plugin.commands);
        plugin.onEnable();
        plugins.add(plugin);
        System.out.println("Enabled " + description.get("name"));
    }

    // One console line: an inventory or permission change, or a command as the player or the console.
    public void run(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "give" -> player.getInventory().setItem(Integer.parseInt(words[1]),
                    new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
            case "perm" -> player.permissions.add(words[1]);
            case "inv" -> {
                for (int i = 0; i < 36; ++i) {
                    ItemStack item = player.getInventory().getItem(i);
                    if (item != null) {
                        System.out.println(i + ": " + item.getType() + " x" + item.getAmount());
                    }
                }
            }
            default -> {
                boolean asPlayer = words[0].startsWith("/");
                String label = asPlayer ? words[0].substring(1) : words[0];
                PluginCommand command = commands.get(label);
                if (command == null) {
                    System.out.println("Unknown command: " + label);
                } else {
                    command.execute(asPlayer ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
    }
}
