/*
 * Checks the plugin's behaviour by running it in the stub server and comparing exact transcripts.
 * Each test gives play a script of player actions. play adds two joins, runs the server until the
 * script ends and returns all standard output with colour codes removed. Any change to a message's
 * wording, prefix or order breaks the expected strings.
 */
package me.sammy.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Test;

public class SuperpickTest {
	private static String play(String lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Steve joins with superpick.use as his permission word. Alex gives none, so his stub
		// permission is null and every permission check fails for him.
		System.setIn(new ByteArrayInputStream(("Steve join superpick.use\nAlex join\n" + lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { "target/classes" });
		System.setOut(stdout);
		// Drops each section sign together with the one character after it, the colour code, so
		// "§bhi" becomes "hi".
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}
	@Test
	public void enablesAndDisables() throws Exception
	{
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Superpick.log.addHandler(handler);
		play("");
		handler.close();
		// (?s) lets the dots span newlines, and the disabled message must be the last thing logged
		// apart from trailing whitespace.
		assertTrue(log.toString().matches("(?s).*\\[SP]Superpick has been enabled!.*\\[SP]Superpick has been disabled!\\s*"));
	}
	@Test
	public void commandTogglesSenderOrNamedPlayer() throws Exception
	{
		assertEquals("[to Steve] [SuperPick]Superpick has been toggled!\nDropped STONE\n"
				+ "[to Steve] [SuperPick]Superpick has been toggled!\n"
				+ "[to Steve] [SuperPick]That player is not online!\n"
				+ "[to Alex] [SuperPick]You don't have permission to toggle Superpick!\n"
				+ "[to Steve] [SuperPick]Superpick has been toggled on forAlex\n"
				+ "[to Alex] [SuperPick]Your Superpick has been toggled on!\n"
				+ "[to console] You need to be a player to rin this command!\n",
				play("Steve hold DIAMOND_PICKAXE\nAlex hold DIAMOND_PICKAXE\nSteve /superpick\nSteve break STONE\nSteve /superpick\n"
						+ "Steve /superpick Bob\nAlex /superpick\nSteve /superpick Alex\nSteve break STONE\nAlex break STONE\n"
						+ "console /superpick"));
	}
	@Test
	public void breakingWithSuperpickOnDropsSmelted() throws Exception
	{
		assertEquals("[to Steve] [SuperPick]Superpick has been toggled!\nDropped STONE\nDropped IRON_INGOT\nDropped GOLD_INGOT\n",
				play("Steve hold DIAMOND_PICKAXE\nSteve break IRON_ORE\nSteve /superpick\nSteve break STONE\n"
						+ "Steve break IRON_ORE\nSteve break GOLD_ORE\nSteve hold STONE\nSteve break GOLD_ORE"));
	}
	@Test
	public void rightClickingBlockWithPickaxeToggles() throws Exception
	{
		// The click toggle messages use the prefix [Superpick], unlike the command's [SuperPick].
		// Steve's first click, Alex's click and the air click print nothing.
		assertEquals("[to Steve] [Superpick]Superpick has been toggled on!\nDropped STONE\n"
				+ "[to Steve] [Superpick]Superpick has been toggled off!\n",
				play("Steve click RIGHT_CLICK_BLOCK\nSteve hold DIAMOND_PICKAXE\nAlex hold DIAMOND_PICKAXE\n"
						+ "Alex click RIGHT_CLICK_BLOCK\nSteve click RIGHT_CLICK_AIR\nSteve click RIGHT_CLICK_BLOCK\n"
						+ "Steve break STONE\nSteve click RIGHT_CLICK_BLOCK"));
	}
}
