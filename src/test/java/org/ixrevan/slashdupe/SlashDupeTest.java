/*
 * Drives the SlashDupe plug-in end to end: before each test a new StandInServer loads it from the
 * test class path into an empty temporary plugins folder. Each test then sends console lines such
 * as perm, give, hold and /dupe, and checks inventory slots, the last message and the YAML files
 * under SlashDupe/. The read and edit helpers go straight to disk, so an edit reaches the plug-in
 * only after start() runs again or /dupe reload is sent.
 */
package org.ixrevan.slashdupe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job through the plug-in as the stand-in server loads it from the test class path.
 */
class SlashDupeTest {

    /**
     * JUnit gives each test its own empty folder, so every test begins as a first start.
     */
    @TempDir
    File plugins;
    StandInServer server;
    PlayerInventory inventory;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(plugins);
        server.load(getClass().getClassLoader());
        inventory = server.player.getInventory();
    }

    FileConfiguration read(String name) {
        return YamlConfiguration.loadConfiguration(new File(plugins, "SlashDupe/" + name));
    }

    void edit(String name, String path, Object value) throws Exception {
        FileConfiguration config = read(name);
        config.set(path, value);
        config.save(new File(plugins, "SlashDupe/" + name));
    }

    String lastMessage() {
        // Throws if nothing has been sent yet, since the index is then -1.
        return server.player.messages.get(server.player.messages.size() - 1);
    }

    @Test
    void firstStartWritesBothFilesAndLaterStartsKeepEdits() throws Exception {
        for (String key : List.of("Bedrock", "BarrierBlock", "ShulkerBox", "DragonEgg", "TotemOfUndying", "NetherStar", "WitherSkulls", "EndCrystals")) {
            assertTrue(read("settings.yml").getBoolean("DisallowedItems." + key), key);
        }
        // On disk the text keeps its & codes; the § form appears only in sent messages.
        assertEquals("&3Item has been successfully duplicated.", read("messages.yml").getString("DupeOutputs.ItemDupeSuccessfulInHand"));
        edit("settings.yml", "DisallowedItems.Bedrock", false);
        edit("messages.yml", "DupeOutputs.ReloadMessage", "&aEdited");

        // A second start over the same folder acts as a restart, and the edited values must
        // survive it.
        start();
        assertFalse(read("settings.yml").getBoolean("DisallowedItems.Bedrock"));
        assertEquals("&aEdited", SlashDupe.textOutReloadMessage);
    }

    @Test
    void dupeDoublesTheHeldStack() {
        server.run("perm dupe.use");
        // Slot 0 is held until hold changes it, so 20 diamonds double to 40.
        server.run("give 0 DIAMOND 20");
        server.run("/dupe");
        assertEquals(40, inventory.getItem(0).getAmount());
        assertEquals("§3Item has been successfully duplicated.", lastMessage());
    }

    @Test
    void dupeOverTheMaximumAddsAStackOrNeedsRoom() {
        server.run("perm dupe.use");
        // Slots 1 to 35 get full ender pearl stacks, so slot 0 is the only empty slot.
        for (int i = 1; i < 36; ++i) {
            server.run("give " + i + " ENDER_PEARL 16");
        }
        // Doubling 48 would give 96, over the 64 maximum, so the held stack stays at 48 and a new
        // stack of 48 goes into slot 0.
        server.run("give 3 DIAMOND 48");
        server.run("hold 3");
        server.run("/dupe");
        assertEquals("§3Item has been successfully duplicated. Check your inventory.", lastMessage());
        assertEquals(48, inventory.getItem(3).getAmount());
        assertEquals("DIAMOND x48", inventory.getItem(0).getType() + " x" + inventory.getItem(0).getAmount());

        // No slot is empty now, so this /dupe is refused and both stacks keep 48.
        server.run("/dupe");
        assertEquals("§cPlease clear some space in your inventory before attempting to duplicate this item.", lastMessage());
        assertEquals(48, inventory.getItem(3).getAmount());
        assertEquals(48, inventory.getItem(0).getAmount());
    }

    @Test
    void disallowedItemIsRefusedUntilItsKeyIsSetFalseAndReloaded() throws Exception {
        server.run("perm dupe.use");
        server.run("perm dupe.reloadconfig");
        // A shulker box stacks to 1, so a dupe would have put a second box in slot 1; an empty
        // slot 1 shows the refusal.
        server.run("give 0 RED_SHULKER_BOX 1");
        server.run("/dupe");
        assertNull(inventory.getItem(1));
        server.run("give 0 DRAGON_EGG 2");
        server.run("/dupe");
        assertEquals("§cThis item is not allowed to be duplicated.", lastMessage());
        assertEquals(2, inventory.getItem(0).getAmount());

        // The edit takes effect only after the reload, and then the 2 eggs double to 4.
        edit("settings.yml", "DisallowedItems.DragonEgg", false);
        server.run("/dupe reload");
        server.run("/dupe");
        assertEquals(4, inventory.getItem(0).getAmount());
    }

    @Test
    void reloadReadsTheFilesAgainOnlyWithItsPermission() throws Exception {
        server.run("perm dupe.use");
        // The reload is refused until dupe.reloadconfig is granted; after that, &a and &l become §
        // codes.
        edit("messages.yml", "DupeOutputs.ReloadMessage", "&aReloaded &lnow");
        server.run("/dupe reload");
        assertEquals("§cYou don't have permission to do that.", lastMessage());

        server.run("perm dupe.reloadconfig");
        server.run("/dupe reload");
        assertEquals("§aReloaded §lnow", lastMessage());
    }

    @Test
    void dupeWithoutPermissionChangesNothing() {
        server.run("give 0 DIAMOND 20");
        server.run("/dupe");
        assertEquals("§cYou don't have permission to do that.", lastMessage());
        assertEquals(20, inventory.getItem(0).getAmount());
    }

    @Test
    void consoleIsAnsweredThatOnlyPlayersMayDupe() {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console));
        // Without a leading slash the line runs as the console; System.out is restored before the
        // assert, and trim drops the line break.
        server.run("dupe");
        System.setOut(out);
        assertEquals("Only players can use that command.", console.toString().trim());
    }
}
