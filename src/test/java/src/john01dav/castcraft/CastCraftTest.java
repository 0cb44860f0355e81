/*
 * Drives the CastCraft plug-in end to end through the Server class: tests type lines such as "join
 * alice" or "alice /castcraft fuel" and compare the printed output. Before each test, standard
 * output is swapped for a byte buffer and a fresh server is built over a temporary folder, so
 * enable logs are caught and no data carries over between tests. After each test the console is
 * restored.
 */
package src.john01dav.castcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CastCraftTest
{
	/**
	 * Each plug-in message to alice starts with this: the Player's tag, then the green code and
	 * the plug-in tag; RED follows it on error messages.
	 */
	private static final String ALICE = "[to alice] \u00A7a[CastCraft] ", RED = "\u00A7c";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Kept so restoreConsole can give later tests and JUnit the real stream back.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	//As the README's start command does, with the data folder in a temporary folder
	@Before
	public void start() throws Exception
	{
		// Must run before the server exists, since its constructor enables the plug-in, which
		// logs.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(new File("target/classes"), folder.getRoot());
	}

	@After
	public void restoreConsole()
	{
		System.setOut(console);
	}

	//Types the lines and returns what they printed
	private String type(String... lines) throws Exception
	{
		// Drops earlier output, so only the output of these lines is returned.
		out.reset();
		for(String line : lines)
		{
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enablesWithItsSpellsAndDisables() throws Exception
	{
		assertEquals("[INFO] [CastCraft] Spell Boom has been registered in slot 0\n[INFO] [CastCraft] Spell Strike has been registered in slot 1\n"
				+ "[INFO] [CastCraft] Spell blink has been registered in slot 2\n[INFO] [CastCraft] CastCraft has been enabled!\n", out.toString("UTF-8"));
		assertEquals("[INFO] [CastCraft] CastCraft has been disabled.\n", type("stop"));
	}

	@Test
	public void helpForNoOrAnUnknownSubCommand() throws Exception
	{
		String help = type("join alice", "op alice", "alice /castcraft");
		// Only the first line's text is compared, so the help is checked by its heading and by
		// being four lines long.
		assertTrue(help.startsWith(ALICE + "CastCraft Command Help") && help.split("\n").length == 4);
		assertEquals(help, type("alice /castcraft dance"));
	}

	@Test
	public void consoleIsRefused() throws Exception
	{
		assertEquals("[to console] The console cannot use CastCraft\n", type("/castcraft fuel"));
	}

	@Test
	public void consumeTakesTheHeldStackOnlyIfItIsFuel() throws Exception
	{
		// Three coal give 48 fuel, 16 each; the second consume finds the stack gone, and a blaze
		// rod is not fuel by default.
		assertEquals(ALICE + "You just gained 48 fuel!\n", type("join alice", "op alice", "give alice COAL 3", "alice /castcraft consume"));
		assertEquals(ALICE + RED + "That item cannot be used as fuel\n", type("alice /castcraft consume"));
		assertEquals(ALICE + RED + "That item cannot be used as fuel\n", type("give alice BLAZE_ROD 1", "alice /castcraft consume"));
	}

	@Test
	public void playersWhoAreNoOperatorsAreRefused() throws Exception
	{
		String refused = "[to bob] \u00A7a[CastCraft] " + RED + "You do not have permission to perform this command.\n";
		// bob is never opped, and the stub's permission check returns only the op flag.
		assertEquals(refused + refused + refused, type("join bob", "give bob COAL 1", "bob /castcraft consume", "bob /castcraft fuel", "bob /castcraft spell boom"));
	}

	@Test
	public void fuelOfANewPlayerIsZero() throws Exception
	{
		assertEquals(ALICE + "Your current fuel level is 0\n", type("join alice", "op alice", "alice /castcraft fuel"));
	}

	@Test
	public void spellIsChosenByNameInAnyCase() throws Exception
	{
		assertEquals(ALICE + "Current spell set to bOOm\n", type("join alice", "op alice", "alice /castcraft spell bOOm"));
		assertEquals(ALICE + "Usage: /castcraft spell <spellname>\n", type("alice /castcraft spell"));
		assertEquals(ALICE + RED + "Invalid Spell\n", type("alice /castcraft spell fireball"));
	}

	@Test
	public void clickWithABlazeRodCastsTheSpellAtTheTargetBlock() throws Exception
	{
		assertEquals("", type("join bob", "give bob BLAZE_ROD 1", "click bob"));
		type("join alice", "op alice", "give alice GOLD_INGOT 1", "alice /castcraft consume", "alice /castcraft spell boom");
		assertEquals("", type("click alice"));
		// With the eyes at y 65.62 looking 45 degrees down, the ray drops below y 64 after 2.30
		// blocks, at x 1.63 and y 63.99, so the target block is (1, 63, 0).
		assertEquals(ALICE + "Casted the Boom spell!\nExplosion of power 15.0 at (1.0, 63.0, 0.0)\n", type("give alice BLAZE_ROD 1", "click alice"));
		type("alice /castcraft spell strike");
		assertEquals(ALICE + "Casted the Strike spell!\nLightning strikes at (1.0, 63.0, 0.0)\n", type("click alice"));
		type("alice /castcraft spell blink");
		assertEquals(ALICE + "Casted the blink spell!\nalice is teleported to (1.5, 64.0, 0.5) facing -90.0, 45.0\nSound ENDERMAN_TELEPORT plays at (1.5, 64.0, 0.5)\n", type("click alice"));
		// After three casts, 20 fuel is left, which is too little for a fourth blink.
		assertEquals(ALICE + RED + "Not enough fuel!\n" + ALICE + RED + "Failed to cast spell\n" + ALICE + "Your current fuel level is 20\n", type("click alice", "alice /castcraft fuel"));
	}

	@Test
	public void fuelIsSavedByTheTimerAndReadAfterARestart() throws Exception
	{
		File saved = new File(folder.getRoot(), "plugins/CastCraft/fuel.yml");
		type("join alice", "op alice", "give alice COAL 1", "alice /castcraft consume");
		// tick(1) runs tick 0, where the save timer is first due.
		server.tick(1);
		assertEquals("fuel: {alice: 16}\n", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		type("give alice COAL 1", "alice /castcraft consume");
		// Ticks 1 to 599 write nothing, so no save runs before tick 600.
		server.tick(599);
		assertEquals("fuel: {alice: 16}\n", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		server.tick(1);
		type("stop");
		// A fresh server over the same folder reads fuel.yml again, so both coals' fuel survives
		// the restart.
		start();
		assertEquals(ALICE + "Your current fuel level is 32\n", type("join alice", "op alice", "alice /castcraft fuel"));
	}

	@Test
	public void developersJoinIsAnnouncedToAll() throws Exception
	{
		assertEquals("", type("join alice"));
		// The announcement reaches players in join order, then the console.
		String news = "\u00A7a[CastCraft] Devuser, The developer of CastCraft has joined!\n";
		assertEquals("[to alice] " + news + "[to devuser] " + news + "[to console] " + news, type("join devuser"));
	}

	@Test
	public void otherPluginsAddSpellsAndFuelValues() throws Exception
	{
		assertTrue(CastCraft.instance.getSpellManager().registerSpell(new Spell()
		{
			public int GetFuelCost()
			{
				return 3;
			}
			public void onCast(Player player)
			{
				player.sendMessage("Healed");
			}
			public String getName()
			{
				return "Heal";
			}
		}, 3));
		CastCraft.instance.getFuelManager().setItemFuelLevel(Material.BLAZE_ROD, 5);
		// Two rods at 5 each give 10 fuel, and Heal's cost of 3 leaves 7; a new rod is given
		// because the consume took the stack.
		type("join alice", "op alice", "give alice BLAZE_ROD 2", "alice /castcraft consume", "alice /castcraft spell heal", "give alice BLAZE_ROD 1");
		assertEquals(ALICE + "Casted the Heal spell!\n[to alice] Healed\n" + ALICE + "Your current fuel level is 7\n", type("click alice", "alice /castcraft fuel"));
	}

	@Test
	public void registerSpellRefusesSlotsOutOfRangeOrTaken() throws Exception
	{
		SpellManager spells = CastCraft.instance.getSpellManager();
		out.reset();
		// Each call must return false for || to reach the next call and log its line; slot 0
		// already holds Boom.
		assertFalse(spells.registerSpell(spells.getSpell(0), 256) || spells.registerSpell(spells.getSpell(0), -1) || spells.registerSpell(spells.getSpell(2), 0));
		String severe = "[SEVERE] [CastCraft] A plugin has attempted to register the spell ";
		assertEquals(severe + "Boom in slot 256 and no spells with an id greater then 255 can exist\n" + severe + "Boom in slot -1 and no spells with an id less then 0 can exist\n"
				+ severe + "blink in place of Boom in slot 0\n", out.toString("UTF-8"));
	}
}
