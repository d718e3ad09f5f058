/*
 * Checks the rules the commands and data rest on. These are routing and its refusals, the error
 * replies, the skip-lost-ticks setting, version parsing, location strings and which settings stay
 * out of the file.
 */
package nl.bellavel.ItemSpawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import nl.bellavel.ItemSpawner.Data.ConfigData;
import nl.bellavel.ItemSpawner.Utils.Statics;
import nl.bellavel.ItemSpawner.Utils.VersionNumber;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class RulesTest extends PluginTest
{
	@Test
	void routingTakesTheLongestMatchThenChecksSenderAndArguments()
	{
		say("/itemspawner add speed"); // named like a setting: "edit speed 5" could be either
		// The two-word edit speed wins and takes 5. The selection is the spawner named speed, so
		// either reading changes it.
		say("/itemspawner edit speed 5");
		assertEquals(5, spawner("speed").SPEED.get());
		// boost speed leaves one argument after the fixed word, fewer than boost asks for.
		assertEquals(List.of("Wrong or missing argument: /itemspawner boost"), say("/itemspawner boost speed"));
		// The console is refused because add needs a player, so c is never created.
		server.dispatchCommand(server.getConsoleSender(), "itemspawner add c");
		assertNull(spawner("c"));
		player.setOp(false);
		assertEquals(List.of("You do not have permission to do this."), say("/itemspawner add d"));
		assertNull(spawner("d"));
	}

	@Test
	void typingSlipsGetTheirMessage()
	{
		assertEquals(List.of("Select a spawner first: /itemspawner select <spawner>"), say("/itemspawner edit speed 5"));
		say("/itemspawner add a");
		assertEquals(List.of("A spawner with that name exists already.", "x is not a valid number.",
				"No spawner has that name.", "Hold the item the spawner should drop."),
				say("/itemspawner add a", "/itemspawner edit speed x", "/itemspawner select b", "/itemspawner edit material"));
		// The invalid number left the speed at its default.
		assertEquals(20, spawner("a").SPEED.get());
	}

	@Test
	void skipLostTicksDecidesWhetherMissedDropsAreMadeUp()
	{
		say("/itemspawner add a", "/itemspawner edit speed 10", "/itemspawner edit lifetime -1");
		Location near = player.getLocation(), far = new Location(world, 100, 64, 100);
		player.teleport(far);
		ticks(100);
		player.teleport(near);
		ticks(5);
		// With lost ticks skipped, the 100 far ticks owe nothing, and only the next drop comes.
		assertEquals(1, items().size());
		// This takes effect at once because each get() reads the loaded file again.
		ConfigData.SKIP_LOST_TICKS.set(false);
		player.teleport(far);
		ticks(50);
		player.teleport(near);
		ticks(5); // a drop each tick until the missed ones are made up
		// 50 missed ticks at speed 10 owe five drops, which added to the earlier one gives 6.
		assertEquals(6, items().size());
	}

	@Test
	void versionNumbersParseAndCompare()
	{
		assertTrue(new VersionNumber("1.2.3").compareTo(new VersionNumber("1.10.0")) < 0);
		// Any version is newer than null, which the join check depends on when nothing was read.
		assertTrue(new VersionNumber("0.0.1").compareTo(null) > 0);
		assertEquals("1.20", new VersionNumber("1.20").toString());
		// Only the first three parts are kept.
		assertEquals("1.2.3", new VersionNumber("1.2.3.4").toString());
		assertThrows(NumberFormatException.class, () -> new VersionNumber("1.x.0"));
	}

	@Test
	void locationsSurviveTheirStringAndRoundToHalfBlocks()
	{
		// A null world is written as an empty name and read back as null.
		Location nowhere = Statics.getLocationFromString(Statics.getStringFromLocation(new Location(null, 1, 2, 3)));
		assertNull(nowhere.getWorld());
		assertEquals(3.0, nowhere.getZ());
		Location at = Statics.roundToHalf(new Location(world, 1.2, 64.76, -0.3));
		assertEquals(world, Statics.getLocationFromString(Statics.getStringFromLocation(at)).getWorld());
		// 1.2*2=2.4 rounds to 2, giving 1.0; 64.76*2=129.52 rounds to 130, giving 65.0;
		// -0.3*2=-0.6 rounds to -1, giving -0.5.
		assertEquals(List.of(1.0, 65.0, -0.5), List.of(at.getX(), at.getY(), at.getZ()));
	}

	@Test
	void hiddenKeysStayOutOfTheSettingsFile() throws Exception
	{
		// Stop saves the settings; the defaults of hidden keys are never written.
		stop();
		String settings = Files.readString(DATA.resolve("settings.yml"));
		assertTrue(settings.contains("skip-lost-ticks: true"));
		for (String hidden : List.of("debug", "bstats", "hide-warns", "update-url"))
			assertFalse(settings.contains(hidden), hidden);
	}
}
