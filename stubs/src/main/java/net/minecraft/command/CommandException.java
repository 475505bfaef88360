// Stand-in for Minecraft 1.12.2 (not the real game): a command failed.
package net.minecraft.command;

/**
 * Unlike the game's, this carries no message key or arguments.
 */
public class CommandException extends Exception
{
}
