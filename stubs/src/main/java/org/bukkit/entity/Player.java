package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API's Player: granted permission nodes, an inventory, and the messages
 * it was sent.
 */
public class Player implements CommandSender {

    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
        messages.add(message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
