/*
 * Defines the binder item: a stack of one that opens the card screen when used from the main hand.
 * Its cards are not kept in the stack but stored by an integer ID held in the stack's "dueling"
 * sub-compound under BinderID. getBinderID hands out a new ID from BinderDataHelper the first time
 * it is asked, and getItems and setItems use that ID to read and write the card list, so the
 * contents follow the ID rather than the stack's other data.
 */
package de.brineza.dueling.binder;

import de.brineza.dueling.Dueling;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemStorage extends Item
{
    public static final String NBT_ID = "BinderID";
    
    public ItemStorage()
    {
        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(false);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        // GUI ID 5 opens the binder screen for the held item, which the container takes from the
        // main hand.
        if(handIn == EnumHand.MAIN_HAND)
        {
            playerIn.openGui(Dueling.instance, 5, worldIn, 0, 0, 0);
        }
        
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
    
    public int getBinderID(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        int id;
        
        if(nbt.func_74764_b(NBT_ID))
        {
            id = nbt.func_74762_e(NBT_ID);
        }
        else
        {
            // First access assigns the next ID and writes it back, so later calls return the same
            // value.
            id = BinderDataHelper.INSTANCE.getNextID();
            nbt.func_74768_a(NBT_ID, id);
            // The sub-compound read above may not yet be attached to the stack; this attaches it
            // so the ID is kept.
            setSubCompound(itemStack, nbt);
        }
        
        return id;
    }
    
    public int setBinderID(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        
        if(!nbt.func_74764_b(NBT_ID))
        {
            // Takes its ID from BinderDataHelper.id() rather than INSTANCE.getNextID(); an
            // existing ID is returned unchanged.
            int id = BinderDataHelper.id();
            nbt.func_74768_a(NBT_ID, id);
            setSubCompound(itemStack, nbt);
            return id;
        }
        else
        {
            return nbt.func_74762_e(NBT_ID);
        }
    }
    
    public boolean hasBinderID(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        // Only reads; unlike getBinderID it never assigns an ID.
        return nbt.func_74764_b(NBT_ID);
    }
    
    public NBTTagCompound getSubCompound(ItemStack itemStack)
    {
        if(!itemStack.func_77942_o())
        {
            // Ensures a root tag exists so the sub-compound can be read or written.
            itemStack.func_77982_d(new NBTTagCompound());
        }
        
        return itemStack.func_77978_p().func_74775_l("dueling");
    }
    
    public void setSubCompound(ItemStack itemStack, NBTTagCompound tag)
    {
        if(!itemStack.func_77942_o())
        {
            itemStack.func_77982_d(new NBTTagCompound());
        }
        
        itemStack.func_77978_p().func_74782_a("dueling", tag);
    }
    
    public NonNullList<ItemStack> getItems(ItemStack itemStack)
    {
        // A binder without an ID gets one here before its cards are looked up.
        return BinderDataHelper.get(getBinderID(itemStack));
    }
    
    public void setItems(ItemStack itemStack, NonNullList<ItemStack> items)
    {
        int id = getBinderID(itemStack);
        // Writes the list under the stack's ID, assigning one first if it has none.
        BinderDataHelper.set(id, items);
    }
    
    @Override
    public boolean func_77651_p()
    {
        return true;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        
        if(worldIn != null && Minecraft.func_71410_x().field_71439_g != null)
        {
            // Checked first so that showing a tooltip never assigns an ID.
            if(this.hasBinderID(stack))
            {
                tooltip.add(getBinderID(stack) + "");
            }
        }
    }
    

}
