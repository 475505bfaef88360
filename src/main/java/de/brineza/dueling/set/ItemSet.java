/*
 * A card-pack item whose stacks name a Set through the "SetName" string in their "dueling"
 * compound. Using it opens GUI 4. On the server it then either rolls cards through openSet, which
 * fills the ContainerSet and saves the cards on the stack, or reloads the cards saved earlier. The
 * value read by func_77952_i tracks the pack: 0 is sealed, 1 is opened, and 2 is opened by
 * func_77663_a as soon as a ContainerSet is showing. Name, year and type lookups go through
 * Set.getSet, which logs an error for unknown names.
 */
package de.brineza.dueling.set;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.set.distribution.Distribution;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Level;

public class ItemSet extends Item
{
    public static final String DEFAULT_SET_TYPE = "Booster Pack";
    
    public ItemSet()
    {
        super();
        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(false);
    }
    
    /**
     * A stack at value 2 is opened here without a click, on the server only and only while the
     * holder's open container is a ContainerSet; setting it to 1 afterwards keeps the next call
     * from rolling again.
     */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if(stack.func_77952_i() == 2 && !worldIn.field_72995_K)
        {
            Set set = this.getSet(stack);
            if(set != null && entityIn instanceof EntityPlayer)
            {
                EntityPlayer playerIn = (EntityPlayer) entityIn;
                if(playerIn.field_71070_bA != null && playerIn.field_71070_bA instanceof ContainerSet)
                {
                    ContainerSet container = (ContainerSet) playerIn.field_71070_bA;
                    this.openSet(container, set, stack, playerIn);
                    stack.func_77964_b(1);
                }
            }
        }
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        // Only the hand matching func_184600_cs() opens the pack; any other hand falls through to
        // the superclass result.
        if(playerIn.func_184600_cs() == handIn)
        {
            playerIn.openGui(Dueling.instance, 4, worldIn, 0, 0, 0);
            
            // The cast relies on GUI id 4 having left a ContainerSet open on this side; any other
            // container throws ClassCastException here, on the client as well as the server.
            ContainerSet container = (ContainerSet) playerIn.field_71070_bA;
            ItemStack itemStack = playerIn.func_184586_b(handIn);
            
            if(!worldIn.field_72995_K)
            {
                // The server decides: damage 0 rolls and saves new cards, damage 1 shows the cards
                // already saved on the stack.
                // A stack naming no loaded set stays unopened.
                if(itemStack.func_77952_i() == 0 && this.getSet(itemStack) != null)
                {
                    Set set = this.getSet(itemStack);
                    this.openSet(container, set, itemStack, playerIn);
                    itemStack.func_77964_b(1);
                }
                else if(itemStack.func_77952_i() == 1)
                {
                    container.fill(ContainerSet.loadItems(itemStack));
                }
            }
            
            // SUCCESS is returned on both sides, also when the stack names no loaded set and
            // nothing was filled.
            return new ActionResult(EnumActionResult.SUCCESS, itemStack);
        }
        else
        {
            return super.func_77659_a(worldIn, playerIn, handIn);
        }
    }
    
    /**
     * Builds one card stack per entry the distribution returns, in the same order, then fills the
     * container and saves that same list on the pack stack. With a null distribution nothing is
     * filled or saved and only an INFO line is logged.
     */
    public void openSet(ContainerSet container, Set set, ItemStack itemStack, EntityPlayer playerIn)
    {
        Distribution dis = set.getDistribution();
        
        if(dis != null)
        {
            ArrayList<SetCardEntry> cards = dis.getDistribution(set, Dueling.random);
            NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(cards.size(), ItemStack.field_190927_a);
            
            for(int i = 0; i < cards.size(); i++)
            {
                items.set(i, Dueling.card.setCard(new ItemStack(Dueling.card), cards.get(i)));
            }
            
            container.fill(items);
            ContainerSet.saveItems(itemStack, items);
        }
        else
        {
            Dueling.logger.log(Level.INFO, "Distribution is null! " + set.getName() + " /// " + set.getType() + " /// " + set.distributionStr);
        }
    }
    
    public Set getSet(ItemStack itemStack)
    {
        return Set.getSet(this.getSetName(itemStack));
    }
    
    public String getSetName(ItemStack itemStack)
    {
        NBTTagCompound nbt = this.getSubCompound(itemStack);
        return nbt.func_74779_i("SetName");
    }
    
    /**
     * Returns the year part of the set's date, e.g. "2002-03-08" gives "2002". A missing set, or a
     * null or empty date, gives "Unknown Date", while a date without a dash, such as
     * "UNKNOWN_DATE", is returned whole.
     */
    public String getSetYear(ItemStack itemStack)
    {
        Set set = this.getSet(itemStack);
        
        if(set != null)
        {
            String d = set.getYear();
            if(d != null && !d.isEmpty())
            {
                return d;
            }
        }
        
        return "Unknown Date";
    }
    
    public String getSetType(ItemStack itemStack)
    {
        Set set = this.getSet(itemStack);
        
        if(set != null)
        {
            return set.type;
        }
        
        return DEFAULT_SET_TYPE;
    }
    
    public NBTTagCompound getSubCompound(ItemStack itemStack)
    {
        if(!itemStack.func_77942_o())
        {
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
    
    public ItemStack setSet(ItemStack itemStack, Set set)
    {
        return this.setSetName(itemStack, set.getName());
    }
    
    public ItemStack setSetName(ItemStack itemStack, String name)
    {
        NBTTagCompound nbt = this.getSubCompound(itemStack);
        nbt.func_74778_a("SetName", name);
        // The compound is written back so the name is stored whether or not the compound returned
        // by getSubCompound was already attached to the stack.
        this.setSubCompound(itemStack, nbt);
        
        return itemStack;
    }
    
    /**
     * Lists one stack at value 0 per set in Set.setList, so sets flagged not to load never appear;
     * nothing is listed while Dueling.isDoingFirstInit is true.
     */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if(this.func_194125_a(tab) && !Dueling.isDoingFirstInit)
        {
            for(Set s : Set.setList)
            {
                items.add(Dueling.set.setSet(new ItemStack(Dueling.set, 1, 0), s));
            }
        }
    }
    
    public String func_77653_i(ItemStack stack)
    {
        // E.g. an opened stack of set "X" shows "X (Opened)", while values 0 and 2 show only the
        // name.
        return this.getSetName(stack) + (stack.func_77952_i() == 1 ? " (Opened)" : "");
    }
    
    public boolean func_179215_a(NBTTagCompound nbt)
    {
        return true;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        // The year line is added only when func_71410_x().field_71439_g is non-null, and the
        // superclass lines follow it.
        if(Minecraft.func_71410_x().field_71439_g != null)
        {
            tooltip.add(this.getSetYear(stack));
        }
        
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
