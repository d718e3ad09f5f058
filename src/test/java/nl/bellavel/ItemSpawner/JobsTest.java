/*
 * Runs each command a player uses from start to end. Each test types lines through say, advances
 * the server with ticks and then checks the replies, the values stored on the spawner and the
 * entities in the world.
 */
package nl.bellavel.ItemSpawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.Spawners.Spawner;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;
import nl.bellavel.ItemSpawner.Utils.Keys;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

/** One test a job, typed as a player. */
class JobsTest extends PluginTest
{
	@Test
	void aRestartLoadsTheSavedSpawnersAndSettings() throws Exception
	{
		// Adding a spawner selects it, so the edit without a name changes a.
		say("/itemspawner add a", "/itemspawner edit speed 7");
		stop();
		// The settings file is overwritten while the plugin is stopped. The restart must therefore
		// read the spawner back from the saved spawners.yml and the setting from this new text.
		Files.writeString(DATA.resolve("settings.yml"), "itemspawner:\n  skip-lost-ticks: false\n");
		start();
		assertEquals(7, spawner("a").SPEED.get());
		// The world is looked up by name when the location is read back, so the same World object
		// returns.
		assertEquals(world, spawner("a").getLocation().getWorld());
		assertFalse(ConfigData.SKIP_LOST_TICKS.get());
	}

	@Test
	void addPlacesASelectedSpawnerOnTheHalfBlockGrid()
	{
		player.teleport(new Location(world, 3.2, 64, -1.3));
		assertEquals(List.of("Added spawner a.", "Selected spawner a."), say("/itemspawner add a"));
		Location at = spawner("a").getLocation();
		// 3.2*2=6.4 rounds to 6, giving 3.0, and -1.3*2=-2.6 rounds to -3, giving -1.5.
		assertEquals(List.of(3.0, 64.0, -1.5), List.of(at.getX(), at.getY(), at.getZ()));
		assertEquals("a", player.getMetadata(Keys.SPAWNER_SELECTED_KEY).get(0).asString());
	}

	@Test
	void selectChoosesTheSpawnerThatEditsChange()
	{
		say("/itemspawner add a", "/itemspawner add b");
		assertEquals(List.of("Selected spawner a."), say("/itemspawner select a"));
		say("/itemspawner edit speed 5");
		assertEquals(5, spawner("a").SPEED.get());
		// b keeps 20, the speed a new spawner has here.
		assertEquals(20, spawner("b").SPEED.get());
	}

	/** Spawner a gets each setting through edit, then its words; spawner b stays as it was. */
	private void assertEditsEachSettingOfA(String edit)
	{
		player.teleport(new Location(world, 5, 64, 5));
		// The material edit takes the held stack, so its amount of 2 shows in the reply.
		player.setItemInHand(new ItemStack(Material.STONE, 2));
		assertEquals(List.of("Moved the spawner to your location.", "The spawner drops 2 STONE now.",
				"The spawner drops every 5 ticks now.", "Set the activation range to 2.5.", "Drops live for 9 ticks now.",
				"Set the spread to 1.5.", "Drop naturally: true."),
				say(edit + "location", edit + "material", edit + "speed 5", edit + "range 2.5", edit + "lifetime 9",
						edit + "spread 1.5", edit + "drop-naturally"));
		Spawner a = spawner("a");
		assertEquals(5.0, a.getLocation().getX());
		assertEquals(Material.STONE, ((ItemStack) a.ITEM.get()).getType());
		assertEquals(List.of(5, 2.5, 9, 1.5, true), List.of(a.SPEED.get(), a.RANGE.get(), a.LIFETIME.get(), a.SPREAD.get(), a.DROP_NATURALLY.get()));
		assertEquals(20, spawner("b").SPEED.get());
	}

	@Test
	void editByNameChangesEachSetting()
	{
		say("/itemspawner add a", "/itemspawner add b");
		// b was added last and so is selected, which proves that the name in the command wins over
		// the selection.
		assertEditsEachSettingOfA("/itemspawner edit a ");
	}

	@Test
	void editOfTheSelectionChangesEachSetting()
	{
		say("/itemspawner add b", "/itemspawner add a");
		// Here a was added last and so is the selection the bare edits change.
		assertEditsEachSettingOfA("/itemspawner edit ");
	}

	@Test
	void removeDeletesTheSpawnerAndItsStand()
	{
		say("/itemspawner add a");
		ticks(60);
		assertEquals(List.of("Removed spawner a."), say("/itemspawner remove a"));
		assertNull(spawner("a"));
		assertTrue(world.getEntities().stream().noneMatch(ArmorStand.class::isInstance));
		stop();
		// This is checked again after stop, when the final save has run.
		assertNull(SpawnerManager.getInstance().getSpawner("a"));
	}

	@Test
	void boostAddsToEachDropWhileItLasts()
	{
		// A lifetime of -1 keeps the drops in the world so they can be counted.
		say("/itemspawner add a", "/itemspawner edit lifetime -1");
		assertEquals(List.of("Boosted spawner a by 2 items for 4 seconds."), say("/itemspawner boost a 2 4"));
		ticks(80); // drops at ticks 60 and 80; the boost ends at 81
		// 4 seconds is 80 ticks. Each drop in that time is 1 plus the 2 boost items.
		assertEquals(List.of(3, 3), items().stream().map(item -> item.getItemStack().getAmount()).toList());
		ticks(20);
		assertEquals(1, items().get(2).getItemStack().getAmount());
		// The boost adds to the drops only; the stored item still counts 1.
		assertEquals(1, ((ItemStack) spawner("a").ITEM.get()).getAmount());
	}

	@Test
	void nearListsTheSpawnersAround()
	{
		say("/itemspawner add a");
		ticks(60);
		// The player and the spawner both stand at 0.5 64 0.5, and x 10 is outside a radius of 5.
		assertEquals(List.of("Found 1 spawners in a 5 radius.", "a"), say("/itemspawner near 5"));
		player.teleport(new Location(world, 10, 64, 0));
		assertEquals(List.of("Found 0 spawners in a 5 radius."), say("/itemspawner near 5"));
	}

	@Test
	void aBareCommandListsWhatTheSenderMayUse()
	{
		List<String> help = say("/itemspawner");
		// An op gets one help line for each of the 13 subcommands; a non-op gets none.
		assertEquals(13, help.size());
		assertTrue(help.contains("/itemspawner boost - Boost the spawner temporarily with increased items"));
		player.setOp(false);
		assertEquals(List.of(), say("/itemspawner"));
	}

	@Test
	void tabCompletionOffersTheNextWordThenTheArguments()
	{
		say("/itemspawner add a");
		assertEquals(List.of("edit"), server.tabComplete(player, "itemspawner e"));
		assertEquals(List.of("speed", "spread"), server.tabComplete(player, "itemspawner edit sp"));
		// After a trailing space the last word is empty, so every spawner name that boost offers
		// is kept.
		assertEquals(List.of("a"), server.tabComplete(player, "itemspawner boost "));
		assertEquals(List.of("<amount>"), server.tabComplete(player, "itemspawner boost a "));
	}

	@Test
	void dropsEverySpeedTicksWhileAPlayerIsNear()
	{
		say("/itemspawner add a", "/itemspawner edit speed 10", "/itemspawner edit lifetime -1");
		ticks(80);
		// At speed 10 the drops come at ticks 60, 70 and 80.
		assertEquals(3, items().size());
		player.teleport(new Location(world, 100, 64, 100));
		ticks(30);
		assertEquals(3, items().size());
		say("/itemspawner edit range -1");
		ticks(20);
		// That is two more drops in 20 ticks with the player 100 blocks away, so a range of -1
		// drops without anyone near.
		assertEquals(5, items().size());
		// A new spawner drops dirt.
		assertTrue(items().stream().allMatch(item -> item.getItemStack().getType() == Material.DIRT));
	}

	@Test
	void dropsAreRemovedAfterTheirLifetime()
	{
		say("/itemspawner add a", "/itemspawner edit lifetime 30");
		ticks(60); // the clock starts at tick 60, the drop's first
		Item drop = items().get(0);
		ticks(28);
		assertTrue(drop.isValid());
		ticks(2);
		// The drop is still there 28 ticks after it was made and is gone at 30, its lifetime.
		assertFalse(drop.isValid());
	}

	@Test
	void aChunkLoadRemovesEntitiesOfAnEarlierSession()
	{
		int gameID = SpawnerManager.getInstance().gameID;
		// Blocks 1 to 3 all lie in chunk 0,0, so the one load event covers all three stands.
		List<ArmorStand> stands = List.of(1, 2, 3).stream()
				.map(i -> world.spawn(new Location(world, i, 64, i), ArmorStand.class, CreatureSpawnEvent.SpawnReason.CUSTOM)).toList();
		stands.get(0).getPersistentDataContainer().set(Keys.SESSION_KEY, PersistentDataType.INTEGER, gameID + 1);
		stands.get(1).getPersistentDataContainer().set(Keys.SESSION_KEY, PersistentDataType.INTEGER, gameID);
		server.getPluginManager().callEvent(new ChunkLoadEvent(world.getChunkAt(0, 0), false));
		// Only the stand marked with another session is removed; the current session's stand and
		// the unmarked one stay.
		assertEquals(List.of(false, true, true), stands.stream().map(ArmorStand::isValid).toList());
	}

	@Test
	void adminsHearOfANewerVersionOnJoin() throws Exception
	{
		stop();
		// A file URI lets the URL stream read this text as the newest version.
		Path newest = Files.writeString(Path.of("newest.txt"), "9.0.0");
		Files.writeString(DATA.resolve("settings.yml"), "update-url: " + newest.toUri());
		start();
		// start enables the plugin and ticks once before the admin joins, so the join compares
		// 9.0.0 with the plugin.yml version.
		assertEquals(List.of("A new version of ItemSpawner is out: 9.0.0, this server runs 1.0.0."), player.getMessages());
	}

	@Test
	void stopSavesTheFilesAndClearsTheEntities() throws Exception
	{
		say("/itemspawner add a");
		ticks(60);
		stop();
		// This is the world;x;y;z form of the player's spot, which is already on the half-block
		// grid.
		assertTrue(Files.readString(DATA.resolve("spawners.yml")).contains("location: world;0.5;64.0;0.5"));
		// Only the player remains, so stop has removed the stand and the drops.
		assertEquals(List.of(player), world.getEntities());
	}
}
