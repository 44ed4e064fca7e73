package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for the Bukkit API's ChatColor: only the colour code translation.
 */
public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(m -> "§" + m.group(1).toLowerCase());
    }
}
