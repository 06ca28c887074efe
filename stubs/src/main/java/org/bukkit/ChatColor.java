// Stand-in for the Minecraft server's API (Bukkit): colour code translation.
package org.bukkit;

public final class ChatColor {
    /**
     * The alternate character followed by a colour or format code becomes the section sign and the
     * lower-case code; any other use of the character stays.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] Chars = text.toCharArray();
        for (int i = 0; i < Chars.length - 1; i++) {
            if (Chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(Chars[i + 1])) >= 0) {
                Chars[i] = '\u00a7';
                Chars[i + 1] = Character.toLowerCase(Chars[i + 1]);
            }
        }
        return new String(Chars);
    }
}
