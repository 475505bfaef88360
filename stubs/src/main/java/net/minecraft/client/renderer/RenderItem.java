// Stand-in for Minecraft 1.12.2 (not the real game): item models: the baked model of a stack (through its override list); drawing does nothing.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

public class RenderItem
{
	private final Minecraft mc;

	public RenderItem(Minecraft mc)
	{
		this.mc = mc;
	}

	public IBakedModel func_184393_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entity)
	{
		ModelResourceLocation location = ModelLoader.getModelLocation(stack.func_77973_b(), stack.func_77960_j());
		IBakedModel model = location == null ? null : this.mc.getModelRegistry().func_82594_a(location);
		// Gives null where no model is found; the game falls back to its missing model.
		if(model == null)
		{
			return null;
		}
		ItemOverrideList overrides = model.func_188617_f();
		return overrides == null ? model : overrides.handleItemState(model, stack, worldIn, entity);
	}
}
