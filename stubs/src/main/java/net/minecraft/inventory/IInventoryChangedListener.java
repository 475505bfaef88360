// Stand-in for Minecraft 1.12.2 (not the real game): told when an InventoryBasic changes.
package net.minecraft.inventory;

public interface IInventoryChangedListener
{
	void func_76316_a(IInventory invBasic);
}
