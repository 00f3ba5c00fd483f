// Bukkit stand-in: the plugin is its own server.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;

public abstract class JavaPlugin {
	private final List<Listener> listeners = new ArrayList<>();
	private File configFile;
	private YamlConfiguration config;

	public JavaPlugin getServer() { return this; }

	public JavaPlugin getPluginManager() { return this; }

	/**
	 * Ignores the plugin argument and keeps listeners on this object, unlike Bukkit's server-wide
	 * plugin manager.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public YamlConfiguration getConfig() { return config; }

	public void reloadConfig() {
		// Unlike Bukkit, sets no defaults from the jar's config.yml, so keys absent from the file
		// read as null.
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		if (!configFile.exists())
			try (var in = getClass().getResourceAsStream("/config.yml")) {
				java.nio.file.Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		// Bukkit's saveDefaultConfig does not reload the config; this one does.
		reloadConfig();
	}

	public static JavaPlugin enable(String pluginsFolder) throws Exception {
		var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
		var plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.configFile = new File(pluginsFolder, yml.getString("name") + "/config.yml");
		plugin.reloadConfig();
		plugin.onEnable();
		return plugin;
	}

	/** The console's answer to "join NAME PERMISSION..." or to a command. */
	public String console(String line) throws Exception {
		var words = line.trim().split(" +");
		var args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equals("join")) {
			var event = new PlayerJoinEvent(new Player(args[0], Arrays.copyOfRange(args, 1, args.length)));
			for (var listener : listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(listener, event);
			return event.getJoinMessage();
		}
		var sent = new StringBuilder();
		onCommand(sent::append, new Command(words[0]), words[0], args);
		return sent.toString();
	}

	public static void main(String[] args) throws Exception {
		var plugin = enable("plugins");
		var in = new Scanner(System.in);
		while (in.hasNextLine())
			System.out.println(plugin.console(in.nextLine()));
	}
}
