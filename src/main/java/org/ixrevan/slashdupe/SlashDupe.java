/*
 * Starts the plugin by loading or creating the settings and messages YAML files and writing
 * default entries where a top-level section is missing. It then copies the six reply texts into
 * static fields and registers MainCommands for dupe. MainCommands reads those fields on each
 * command and reassigns them on reload.
 */
package org.ixrevan.slashdupe;

import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;
import org.ixrevan.slashdupe.Commands.MainCommands;
import org.ixrevan.slashdupe.Files.DupeSettings;
import org.ixrevan.slashdupe.Files.Messages;

public final class SlashDupe extends JavaPlugin {

    /**
     * Null until onEnable runs; a key absent from messages.yml leaves its field null, since
     * getString returns null for missing paths.
     */
    public static String textOutCannotDupeItem;
    public static String textOutItemDupeSuccessfulInInv;
    public static String textOutItemDupeSuccessfulInHand;
    public static String textOutNotEnoughSpace;
    public static String textOutReloadMessage;
    public static String textOutNoPermission;


    @Override
    public void onEnable() {

        // Plugin startup logic
        // Create or load settings.yml
        DupeSettings.setup();
        DupeSettings.get().options().copyDefaults(true);
        DupeSettings.save();
        // Write initial default items to list
        if(!DupeSettings.get().contains("DisallowedItems")){
            DupeSettings.get().set("DisallowedItems.Bedrock", true);
            DupeSettings.get().set("DisallowedItems.BarrierBlock", true);
            DupeSettings.get().set("DisallowedItems.ShulkerBox", true);
            DupeSettings.get().set("DisallowedItems.DragonEgg", true);
            DupeSettings.get().set("DisallowedItems.TotemOfUndying", true);
            DupeSettings.get().set("DisallowedItems.NetherStar", true);
            DupeSettings.get().set("DisallowedItems.WitherSkulls", true);
            DupeSettings.get().set("DisallowedItems.EndCrystals", true);
            DupeSettings.save();
        }

        // Create or load messages.yml
        Messages.setup();
        Messages.get().options().copyDefaults(true);
        Messages.save();
        // Write initial messages
        if(!Messages.get().contains("DupeOutputs")){
            Messages.get().set("DupeOutputs.CannotDupeItem", "&cThis item is not allowed to be duplicated.");
            Messages.get().set("DupeOutputs.ItemDupeSuccessfulInInv", "&3Item has been successfully duplicated. Check your inventory.");
            Messages.get().set("DupeOutputs.ItemDupeSuccessfulInHand", "&3Item has been successfully duplicated.");
            Messages.get().set("DupeOutputs.NotEnoughSpace", "&cPlease clear some space in your inventory before attempting to duplicate this item.");
            Messages.get().set("DupeOutputs.ReloadMessage", "&3All config files have been reloaded");
            Messages.get().set("DupeOutputs.NoPermissionMessage", "&cYou don't have permission to do that.");

            Messages.save();
        }
        // Grab initial messages
        textOutCannotDupeItem = Messages.get().getString("DupeOutputs.CannotDupeItem");
        textOutItemDupeSuccessfulInInv = Messages.get().getString("DupeOutputs.ItemDupeSuccessfulInInv");
        textOutItemDupeSuccessfulInHand = Messages.get().getString("DupeOutputs.ItemDupeSuccessfulInHand");
        textOutNotEnoughSpace = Messages.get().getString("DupeOutputs.NotEnoughSpace");
        textOutReloadMessage = Messages.get().getString("DupeOutputs.ReloadMessage");
        textOutNoPermission = Messages.get().getString("DupeOutputs.NoPermissionMessage");

        // Plugin command
        Objects.requireNonNull(getCommand("dupe")).setExecutor(new MainCommands());




    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic

    }


}
