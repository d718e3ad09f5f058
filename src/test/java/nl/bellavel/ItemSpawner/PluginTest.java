package nl.bellavel.ItemSpawner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import nl.bellavel.ItemSpawner.Data.FileHandler;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in in the stand-in server as the runner does: enabled from plugin.yml, one tick,
 * then an op player joins at 0.5 64 0.5.
 */
abstract class PluginTest
{
	static final Path DATA = Path.of("plugins", "ItemSpawner");

	Server server;
	World world;
	Player player;
	private boolean running;

	@BeforeEach
	void cleanStart() throws Exception
	{
		if (Files.exists(DATA))
			try (Stream<Path> files = Files.walk(DATA))
			{
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		// The plug-in's classes stay loaded between tests, as on a server whose plug-in is reloaded
		if (ItemSpawner.get() != null)
			FileHandler.SPAWNERS_FILE.reload();
		start();
	}

	void start() throws Exception
	{
		server = new Server();
		world = server.getWorlds().get(0);
		server.enablePlugin();
		running = true;
		server.tick();
		player = server.joinPlayer("Admin");
	}

	@AfterEach
	void stop()
	{
		if (running)
			server.disablePlugin();
		running = false;
	}

	/** Types each line as the player; returns what the player was sent meanwhile. */
	List<String> say(String... lines)
	{
		int before = player.getMessages().size();
		for (String line : lines)
			server.dispatchCommand(player, line.substring(1));
		return List.copyOf(player.getMessages().subList(before, player.getMessages().size()));
	}

	void ticks(int count)
	{
		for (int i = 0; i < count; i++)
			server.tick();
	}

	List<Item> items()
	{
		return world.getEntities().stream().filter(Item.class::isInstance).map(Item.class::cast).toList();
	}

	Spawner spawner(String name)
	{
		return SpawnerManager.getInstance().getSpawner(name);
	}
}
