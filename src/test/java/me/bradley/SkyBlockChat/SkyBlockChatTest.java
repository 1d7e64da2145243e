/*
 * Runs the plug-in inside the stub Server and checks its replies. server() writes config.yml into
 * a temporary folder before building the Server, whose constructor enables the plug-in. run then
 * replays WORLD plus the test's console lines and captures the standard output that stub players
 * print to. Each run ends by disabling the plug-in.
 */
package me.bradley.SkyBlockChat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SkyBlockChatTest {
	private static final String ALL = " SkyBlockChat.island SkyBlockChat.global SkyBlockChat.reload\n";
	// Cy has no permission; Ann, Bob and Cy share an island, Dan has one, Eve stands on it, Fay on none.
	private static final String WORLD = "join Ann 5 5" + ALL + "join Bob 5 5" + ALL + "join Cy 5 5\njoin Dan 105 5" + ALL + "join Eve 105 5" + ALL
			+ "join Fay 205 5" + ALL + "island Ann\nisland Bob\nisland Cy\nisland Dan\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/SkyBlockChat/config.yml");
	}

	private Server server() throws Exception {
		// Files.write does not create parent folders, and the file must exist before the Server
		// constructor enables the plug-in.
		config().getParent().toFile().mkdirs();
		Files.write(config(), "{islandChatPrefix: I, islandChatColor: '&f', noPermission: n, changeChatSetting: '%FROM%%TO%', alreadyInChatSetting: '%SETTING%!', mustBeOnIsland: m}".getBytes());
		return new Server(folder.getRoot());
	}

	private String run(Server server, String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.run(new BufferedReader(new StringReader(WORLD + lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void enable() throws Exception {
		// No config is written before this first server, so the denial is the red default text;
		// server() then writes one whose noPermission is n.
		assertEquals("[to Cy] \u00a7cNo permission.\n", run(new Server(folder.getRoot()), "Cy /chat reload"));
		assertEquals("[to Cy] n\n", run(server(), "Cy /chat reload"));
	}

	@Test
	public void usage() throws Exception {
		assertEquals("[to Ann] \u00a7cIncorrect usage! Correct usage: /chat global : /chat island\n", run(server(), "Ann /chat\nAnn /chat x\nconsole /chat island"));
	}

	@Test
	public void island() throws Exception {
		// '%FROM%%TO%' filled with Global then Island gives GlobalIsland, and repeating the switch
		// gives '%SETTING%!' as Island!.
		assertEquals("[to Ann] GlobalIsland\n[to Ann] Island!\n[to Eve] m\n[to Fay] m\n[to Cy] n\n",
				run(server(), "Ann /chat island\nAnn /chat island\nEve /chat island\nFay /chat island\nCy /chat island"));
	}

	@Test
	public void global() throws Exception {
		assertEquals("[to Ann] GlobalIsland\n[to Ann] IslandGlobal\n[to Ann] Global!\n[to Cy] n\n", run(server(), "Ann /chat island\nAnn /chat global\nAnn /chat global\nCy /chat global"));
	}

	@Test
	public void reload() throws Exception {
		Server server = server();
		// The file is replaced after the plug-in loaded it: Cy's denial must still read n, and
		// only Ann's reload answers with r.
		Files.write(config(), "reloadComplete: r".getBytes());
		assertEquals("[to Cy] n\n[to Ann] r\n", run(server, "Cy /chat reload\nAnn /chat reload"));
	}

	@Test
	public void islandChat() throws Exception {
		assertTrue(run(server(), "Ann /chat island\nBob /chat island\nDan /chat island\nCy yo\nAnn hi").endsWith("[to Fay] <Cy> yo\n[to Bob] I Ann\u00a7f hi\n[to Ann] I Ann\u00a7f hi\n"));
	}

	@Test
	public void quitAndDisable() throws Exception {
		Server server = server();
		// After quitting and rejoining, Ann's hi must go out as plain global chat.
		assertTrue(run(server, "Ann /chat island\nBob /chat island\nquit Ann\njoin Ann 5 5\nAnn hi").endsWith("[to Ann] <Ann> hi\n"));
		// This second run follows the first run's onDisable, and Bob never quit, so his global yo
		// shows the disable dropped his setting.
		assertTrue(run(server, "Bob yo").endsWith("[to Ann] <Bob> yo\n"));
	}
}
