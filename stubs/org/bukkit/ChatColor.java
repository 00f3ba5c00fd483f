// Bukkit stand-in.
package org.bukkit;

public interface ChatColor {
	String GREEN = "\u00A7a";

	static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps an upper-case code letter as typed, unlike Bukkit, which lowercases it.
		return text.replaceAll("\\Q" + altColorChar + "\\E(?i)(?=[0-9a-fk-or])", "\u00A7");
	}
}
