// Stand-in for Minecraft 1.12.2 (not the real game): something that can run commands and receive messages.
package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	default ITextComponent func_145748_c_()
	{
		return new TextComponentString(this.func_70005_c_());
	}

	default void func_145747_a(ITextComponent component)
	{
	}

	boolean func_70003_b(int permLevel, String commandName);

	default BlockPos func_180425_c()
	{
		return BlockPos.field_177992_a;
	}

	default Vec3d func_174791_d()
	{
		return new Vec3d(0, 0, 0);
	}

	World func_130014_f_();

	@Nullable
	default Entity func_174793_f()
	{
		return null;
	}

	@Nullable
	MinecraftServer func_184102_h();
}
