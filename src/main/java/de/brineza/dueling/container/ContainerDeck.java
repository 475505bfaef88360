/*
 * Builds the slot screen for a deck box: 90 card slots in six rows of fifteen, then 27 main and 9
 * hotbar player slots. The card slots are backed by an in-memory inventory that is filled from the
 * "Deck" compound on the held stack at construction, and written back on inventory change and on
 * close. When the player's world flag is true, item stays null and load and save return early.
 */
package de.brineza.dueling.container;

import de.brineza.dueling.Dueling;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ContainerDeck extends Container
{
    /**
     * Must be a multiple of 15, because numRows divides by 15 and only whole rows get slots; the
     * static loadItems always returns a list of this size.
     */
    public static final int SLOT_SIZE = 90;
    
    public final IInventory chestInventory;
    public final int numRows;
    
    public EntityPlayer player;
    public ItemStack item;

    public ContainerDeck(EntityPlayer player)
    {
        if(!player.field_70170_p.field_72995_K)
        {
            // Set only under the same world-flag condition that loadItems and saveItems check, so
            // they never use item while it is null.
            this.item = player.func_184586_b(player.func_184600_cs());
        }
        
        this.player = player;
        this.chestInventory = new InventoryBasic("Deck", true, SLOT_SIZE)
        {
            public int func_70297_j_()
            {
                return 1; //one card per slot
            }
        };
        InventoryPlayer inventoryplayer = player.field_71071_by;

        this.numRows = this.chestInventory.func_70302_i_() / 15;
        this.chestInventory.func_174889_b(player);
        int i = 0;
        
        for(int j = 0; j < this.numRows; ++j)
        {
            // Rows after the fourth get a growing 2-pixel gap: row 4 shifts by 2 and row 5 by 4,
            // so row 5 sits at y = 17 + 5*16 + 4 = 101.
            if(j > 3)
            {
                i += 2;
            }
            
            for(int k = 0; k < 15; ++k)
            {
                this.func_75146_a(new Slot(this.chestInventory, k + j * 15, 8 + k * 16, 17 + j * 16 + i)
                {
                    @Override
                    public boolean func_75214_a(ItemStack stack)
                    {
                        // Only non-empty stacks of the card item are accepted here.
                        return !stack.func_190926_b() && stack.func_77973_b() == Dueling.card;
                    }
                });
            }
        }
        
        for(int j1 = 0; j1 < 3; ++j1)
        {
            for(int k2 = 0; k2 < 9; ++k2)
            {
                // Main inventory indices 9 to 35 become container slots 90 to 116, at y 132, 150
                // and 168; the hotbar that follows fills slots 117 to 125.
                this.func_75146_a(new Slot(inventoryplayer, k2 + j1 * 9 + 9, 48 + k2 * 18, 132 + j1 * 18));
            }
        }
        
        for(int k1 = 0; k1 < 9; ++k1)
        {
            this.func_75146_a(new Slot(inventoryplayer, k1, 48 + k1 * 18, 190));
        }
        
        // Needs item and chestInventory already assigned, since it copies the stored list into the
        // backing inventory.
        this.loadItems();
    }

    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.chestInventory.func_70300_a(playerIn);
    }

    @Override
    public void func_75130_a(IInventory inventoryIn)
    {
        super.func_75130_a(inventoryIn);
        this.saveItems();
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        this.saveItems();
        super.func_75134_a(playerIn);
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if(slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            result = slotStack.func_77946_l();

            // Card slots 0 to 89 move into the player slots, tried from the end backward; player
            // slots move into the card grid starting at slot 0.
            if(index < this.chestInventory.func_70302_i_())
            {
                if(!this.func_75135_a(slotStack, this.numRows * 15, this.field_75151_b.size(), true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if(!this.func_75135_a(slotStack, 0, this.numRows * 15, false))
            {
                return ItemStack.field_190927_a;
            }

            // A fully merged stack clears the slot; a partly merged one only marks it changed.
            if(slotStack.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }
        }

        return result;
    }
    
    public void saveItems()
    {
        if(this.player.field_70170_p.field_72995_K)
        {
            return;
        }
        
        NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(this.chestInventory.func_70302_i_(), ItemStack.field_190927_a);
        
        for(int i = 0; i < this.chestInventory.func_70302_i_(); ++i)
        {
            items.set(i, this.chestInventory.func_70301_a(i));
        }
        
        ContainerDeck.saveItems(this.item, items);
    }
    
    public void loadItems()
    {
        if(this.player.field_70170_p.field_72995_K)
        {
            return;
        }
        
        NonNullList<ItemStack> items = ContainerDeck.loadItems(this.item);
        
        for(int i = 0; i < items.size(); ++i)
        {
            this.chestInventory.func_70299_a(i, items.get(i));
        }
    }
    
    /**
     * Returns a new deck box stack whose stored list holds exactly the given cards in order, with
     * cards[0] in slot 0.
     */
    public static ItemStack getItemForPages(ItemStack... cards)
    {
        ItemStack itemStack = new ItemStack(Dueling.deckBox);
        NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191197_a(cards.length, ItemStack.field_190927_a);
        
        for(int i = 0; i < cards.length; ++i)
        {
            list.set(i, cards[i]);
        }
        
        ContainerDeck.saveItems(itemStack, list);
        return itemStack;
    }
    
    public static ItemStack saveItems(ItemStack item, NonNullList<ItemStack> items)
    {
        NBTTagCompound nbt = new NBTTagCompound();
        ItemStackHelper.func_191282_a(nbt, items);
        // The passed-in stack is changed and returned, so callers holding it see the stored list.
        item.func_77983_a("Deck", nbt);
        
        return item;
    }
    
    public static NonNullList<ItemStack> loadItems(ItemStack item)
    {
        NBTTagCompound nbt = item.func_190925_c("Deck");
        // Always 90 entries, even when nothing is stored, so the instance loadItems can copy it
        // slot by slot.
        NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(SLOT_SIZE, ItemStack.field_190927_a);
        
        if(nbt != null)
        {
            ItemStackHelper.func_191283_b(nbt, items);
        }
        
        return items;
    }
}
