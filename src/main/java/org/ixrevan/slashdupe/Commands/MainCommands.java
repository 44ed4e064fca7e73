/*
 * Handles the dupe command for players. With no arguments, it doubles the stack in the main hand
 * unless that material is switched off in the settings file. With the single argument reload, it
 * rereads both config files. Settings are read through DupeSettings on each use, while reply texts
 * come from static strings on SlashDupe that onEnable fills first and the reload branch
 * overwrites. Every reply goes through ChatColor with '&' as the color prefix.
 */
package org.ixrevan.slashdupe.Commands;

import static org.ixrevan.slashdupe.SlashDupe.*;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.ixrevan.slashdupe.Files.DupeSettings;
import org.ixrevan.slashdupe.Files.Messages;
import org.ixrevan.slashdupe.SlashDupe;

public class MainCommands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders such as the console fall to the else branch, since every branch below
        // works on a player inventory.
        if(sender instanceof Player p) {
            // Command that dupes item
            if(cmd.getName().equalsIgnoreCase("dupe")) {

                // The reload branch is nested inside this check, so reloading needs both dupe.use
                // and dupe.reloadconfig.
                if (p.hasPermission("dupe.use")) {



                    // People shouldn't be able to dupe items like shulker boxes or rare items like dragon eggs etc.
                    if (args.length < 1) {


                        // Stays false for any material not listed below, so unlisted items can
                        // always be duped.
                        boolean itemDisallowed = false;
                        // Only these eight materials and the dyed shulker boxes are checked. Each one
                        // reads its settings key on every use rather than from a cache. Key names differ
                        // from material names, e.g. WitherSkulls for WITHER_SKELETON_SKULL.
                        switch (p.getInventory().getItemInMainHand().getType()) {
                            case SHULKER_BOX:
                                if (DupeSettings.get().getBoolean("DisallowedItems.ShulkerBox")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case DRAGON_EGG:
                                if (DupeSettings.get().getBoolean("DisallowedItems.DragonEgg")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case TOTEM_OF_UNDYING:
                                if (DupeSettings.get().getBoolean("DisallowedItems.TotemOfUndying")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case NETHER_STAR:
                                if (DupeSettings.get().getBoolean("DisallowedItems.NetherStar")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case WITHER_SKELETON_SKULL:
                                if (DupeSettings.get().getBoolean("DisallowedItems.WitherSkulls")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case END_CRYSTAL:
                                if (DupeSettings.get().getBoolean("DisallowedItems.EndCrystals")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case BEDROCK:
                                if (DupeSettings.get().getBoolean("DisallowedItems.Bedrock")) {
                                    itemDisallowed = true;
                                }
                                break;
                            case BARRIER:
                                if (DupeSettings.get().getBoolean("DisallowedItems.BarrierBlock")) {
                                    itemDisallowed = true;
                                }
                                break;
                            // Plain SHULKER_BOX is caught above; this covers the dyed ones, e.g.
                            // RED_SHULKER_BOX, under the same ShulkerBox key.
                            default:
                                if (p.getInventory().getItemInMainHand().getType().name().endsWith("_SHULKER_BOX") && DupeSettings.get().getBoolean("DisallowedItems.ShulkerBox")) {
                                    itemDisallowed = true;
                                }
                        }

                        // Do it based on whether or not isn't disallowed
                        if (itemDisallowed) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutCannotDupeItem));
                        } else {
                            // Doubles the held count, e.g. 20 cobblestone gives 40, which is then
                            // compared with the material's max stack size.
                            int iDupedAmount = p.getInventory().getItemInMainHand().getAmount() + p.getInventory().getItemInMainHand().getAmount();
                            // If they're trying to exceed the maximum allowed amount, create an extra stack if they have space.
                            if (iDupedAmount > p.getInventory().getItemInMainHand().getMaxStackSize()) {
                                boolean hasSpace = false;
                                // Any null slot among indices 0 to 35 counts as room.
                                for (int i = 0; i <= 35; ++i) {
                                    if (p.getInventory().getItem(i) == null) {
                                        hasSpace = true;
                                        break;
                                    }
                                }
                                if (hasSpace) {
                                    ItemStack dupedItem = p.getInventory().getItemInMainHand();
                                    // The held stack itself is passed, so addItem is offered the
                                    // same item and amount as in the hand, e.g. 40 more.
                                    p.getInventory().addItem(dupedItem);
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutItemDupeSuccessfulInInv));
                                    // Both branches return here, so the in-hand setAmount below
                                    // runs only when the doubled count fits in one stack.
                                    return true;
                                } else {
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', SlashDupe.textOutNotEnoughSpace));
                                    return true;
                                }

                            }

                            // Only reached when the doubled count is within the max stack size,
                            // e.g. 20 becomes 40 in the same slot.
                            p.getInventory().getItemInMainHand().setAmount(iDupedAmount);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutItemDupeSuccessfulInHand));

                        }

                    } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                            if (p.hasPermission("dupe.reloadconfig")) {
                                // Both files are reloaded before either is saved back.
                                Messages.reload();
                                DupeSettings.reload();

                                Messages.save();
                                DupeSettings.save();

                                // Grab reloaded messages
                                textOutCannotDupeItem = Messages.get().getString("DupeOutputs.CannotDupeItem");
                                // The static fields were set once at startup, so without these
                                // assignments edited texts would not show until the plugin is
                                // enabled again.
                                textOutItemDupeSuccessfulInInv = Messages.get().getString("DupeOutputs.ItemDupeSuccessfulInInv");
                                textOutItemDupeSuccessfulInHand = Messages.get().getString("DupeOutputs.ItemDupeSuccessfulInHand");
                                textOutNotEnoughSpace = Messages.get().getString("DupeOutputs.NotEnoughSpace");
                                textOutReloadMessage = Messages.get().getString("DupeOutputs.ReloadMessage");
                                textOutNoPermission = Messages.get().getString("DupeOutputs.NoPermissionMessage");

                                // This check only runs when the JVM has assertions enabled.
                                assert textOutReloadMessage != null;
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutReloadMessage));
                            } else {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutNoPermission));
                            }
                        }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', textOutNoPermission));
                }

            }
        } else {
            sender.sendMessage("Only players can use that command.");
        }
        // Returning true on every path, including those that did nothing, keeps Bukkit from
        // printing the command's usage text.
        return true;
    }
}
