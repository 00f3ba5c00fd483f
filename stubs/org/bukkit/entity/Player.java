// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, String... permissions) {
	public String getName() { return name; }

	/**
	 * Only the listed names count, unlike Bukkit, which also grants permissions by default value
	 * and operator status.
	 */
	public boolean hasPermission(String permission) { return List.of(permissions).contains(permission); }
}
