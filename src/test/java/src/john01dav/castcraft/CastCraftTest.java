package src.john01dav.castcraft;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CastCraftTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	//Starts the stand-in server on the built plug-in, as the README's start command does, with its data folder in a temporary folder
	@Before
	public void start() throws Exception
	{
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
}
