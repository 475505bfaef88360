// Stand-in for Minecraft 1.12.2 (not the real game): receives a container's slot contents (the server player, who sends them to its client).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Minecraft's listener also has window-property callbacks, which are left out here.
 */
public interface IContainerListener
{
	void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList);

	void func_71111_a(Container containerToSend, int slotInd, ItemStack stack);
}
