/*
 * Drives the plugin through the stub console: joins players with different permissions, checks
 * each join message, then rewrites config.yml and reloads it with jmr.
 */
package mat9;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class JoinMessagesTest {
	@Test
	public void picksJoinMessagesAndReloads() throws Exception {
		var plugins = Files.createTempDirectory("plugins");
		var plugin = JavaPlugin.enable(plugins.toString());
		assertNull(plugin.console("join A user.join owner.join"));
		assertEquals("\u00A7a[Donater1] B", plugin.console("join B owner.join donater1.join"));
		assertEquals("C joined the game", plugin.console("join C"));
		// Replaces the whole config; the last assertion expects &6 to become §6 and %player% to
		// become the name.
		Files.writeString(plugins.resolve("JoinMessages/config.yml"), "Owner: '&6Boss %player%'");
		assertEquals("\u00A7aConfig reloaded!", plugin.console("jmr"));
		assertEquals("\u00A76Boss D", plugin.console("join D owner.join"));
	}
}
