/*
 * Backs the card binder screen. The binder stack held in the main hand names a stored card list,
 * which the server loads into allCards, filters by the search text into cards and cardEntries, and
 * sends to the client one 27-card page at a time through MessageStorageClient. Putting a card, or
 * a set with metadata 1, into slot 0 by hand or by shift-click runs onCardAdded, which adds the
 * cards. A button index removes a card into the player's inventory. After either change the code
 * runs save(), initCards(), fixPage() and sendUpdate() in that order, so the stored list, the
 * filter and the page shown stay in step.
 */
package de.brineza.dueling.binder;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.network.MessageStorageClient;
import de.brineza.dueling.set.ContainerSet;
import de.brineza.dueling.set.SetCardEntry;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ContainerStorage extends Container
{
    /**
     * Holds only the input slot at index 0; it is sized like the player inventory, but no other
     * index gets a slot.
     */
    private final IInventory chestInventory;
    private EntityPlayer player;
    
    /**
     * Binder stack in the selected hotbar slot when the container opens; its binder ID decides
     * where cards are loaded from and saved to.
     */
    public ItemStack itemStack;
    
    /**
     * Full binder contents, loaded on the server only; on the client it stays empty.
     */
    public ArrayList<ItemStack> allCards;
    /**
     * Cards matching currentText in allCards order, as the same stack objects; on the server index
     * i here matches index i in cardEntries.
     */
    public ArrayList<ItemStack> cards;
    public ArrayList<SetCardEntry> cardEntries;
    /**
     * Zero-based page of 27 cards, kept between 0 and getMaxPage() - 1 by fixPage().
     */
    public int currentPage = 0;
    public int totalCards = 0;
    /**
     * Lowercased search text; empty means no filter.
     */
    public String currentText = "";
    
    public ContainerStorage(IInventory playerInventory, EntityPlayer player)
    {
        this.player = player;
        // Must be read before initAllCards, which loads the cards stored for this stack.
        itemStack = player.field_71071_by.func_70448_g();
        this.initAllCards();
        this.initCards();
        
        // Hotbar index of the binder, used below to lock that slot.
        int slotID = player.field_71071_by.field_70461_c;
        
        this.chestInventory = new InventoryBasic("Card Storage", true, playerInventory.func_70302_i_());
        this.chestInventory.func_174889_b(player);
        
        // Input slot: any card or set put here is moved into the binder
        this.func_75146_a(new Slot(this.chestInventory, 0, 184, 8)
        {
            @Override
            public void func_75218_e()
            {
                super.func_75218_e();
                onCardAdded();
            }
            
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return stack.func_77973_b() == Dueling.card || (stack.func_77973_b() == Dueling.set && stack.func_77952_i() == 1);
            }
        });
        
        // Slots 1 to 27 are the main inventory rows (inventory indexes 9 to 35) and slots 28 to 36
        // the hotbar, the range func_82846_b treats as the player's.
        for(int i1 = 0; i1 < 3; ++i1)
        {
            for(int k = 0; k < 9; ++k)
            {
                this.func_75146_a(new Slot(playerInventory, k + i1 * 9 + 9, 8 + k * 18, 85 + i1 * 18));
            }
        }
        
        for(int l = 0; l < 9; ++l)
        {
            if(l == slotID)
            {
                // The held binder itself cannot be taken out
                this.func_75146_a(new Slot(playerInventory, l, 8 + l * 18, 143)
                {
                    @Override
                    public boolean func_82869_a(EntityPlayer playerIn)
                    {
                        return false;
                    }
                });
            }
            else
            {
                this.func_75146_a(new Slot(playerInventory, l, 8 + l * 18, 143));
            }
        }
        
    }
    
    public void initAllCards()
    {
        allCards = new ArrayList<ItemStack>();
        
        // On the client allCards stays empty, so the client only ever sees pages sent by the
        // server.
        if(!player.field_70170_p.field_72995_K)
        {
            NonNullList<ItemStack> items = Dueling.cardBinder.getItems(itemStack);
            
            if(items != null)
            {
                allCards.addAll(items);
            }
        }
        
    }
    
    public void initCards()
    {
        cards = new ArrayList<ItemStack>();
        cardEntries = new ArrayList<SetCardEntry>();
        
        for(ItemStack stack : allCards)
        {
            // Empty stacks are skipped and never reach cards or cardEntries.
            if(!stack.func_190926_b())
            {
                SetCardEntry card = Dueling.card.getSetCardEntry(stack);
                card.setNumber(Dueling.card.getCardNumber(stack));
                
                // Kept when no search is set or the lowercased name contains the search; e.g.
                // search "dra" keeps a card named "Dragon" but not "Knight".
                if(!(!currentText.equals("") && !card.getName().toLowerCase().contains(currentText)))
                {
                    cards.add(stack);
                    cardEntries.add(card);
                }
            }
        }
        
        // Counts filtered cards only, so the page count follows the search.
        totalCards = cards.size();
    }
    
    @Override
    public void func_75130_a(IInventory inventoryIn)
    {
        super.func_75130_a(inventoryIn);
    }
    
    public void onCardAdded()
    {
        if(!player.field_70170_p.field_72995_K)
        {
            Slot slot = this.func_75139_a(0);
            
            if(slot.func_75216_d())
            {
                // A copy is stored, since the slot is emptied afterwards.
                ItemStack itemStack = slot.func_75211_c().func_77946_l();
                
                if(itemStack.func_77973_b() == Dueling.card)
                {
                    allCards.add(itemStack);
                }
                
                // A set adds its non-empty contents, not the set item itself.
                if(itemStack.func_77973_b() == Dueling.set)
                {
                    NonNullList<ItemStack> list = ContainerSet.loadItems(itemStack);
                    
                    for(ItemStack s : list)
                    {
                        if(!s.func_190926_b())
                        {
                            allCards.add(s);
                        }
                    }
                }
                
                // Saved before the slot is emptied, so the cards are stored before the item leaves
                // the slot.
                save();
                
                this.initCards();
                this.fixPage();
                this.sendUpdate();
                // Emptying the slot runs func_75218_e and so this method again, but the slot is
                // then empty and nothing more happens.
                slot.func_75215_d(ItemStack.field_190927_a);
            }
        }
        else
        {
            Slot slot = this.func_75139_a(0);
            
            if(slot.func_75216_d())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
        }
    }
    
    /**
     * Client side: applies a page sent by the server. Null entries are skipped, so cardEntries holds
     * only the cards shown.
     */
    public void setCardsAndPage(int page, int totalCards, SetCardEntry[] sortedCards)
    {
        currentPage = page;
        this.totalCards = totalCards;
        // Clamps against the totalCards just received, not a local count.
        fixPage();
        
        cardEntries.clear();
        for(int i = 0;i < sortedCards.length;i++)
        {
            SetCardEntry card = sortedCards[i];
            
            if(card != null)
            {
                cardEntries.add(card);
            }
        }
    }
    
    public void changePage(int change)
    {
        // E.g. a change of -1 on page 0 gives -1, which fixPage() raises back to 0.
        currentPage = currentPage + change;
        fixPage();
        
        sendUpdate();
    }
    
    public void changePage(boolean last)
    {
        int max = getMaxPage();
        // last picks the final page, getMaxPage() - 1; otherwise the first page.
        currentPage = last ? max - 1 : 0;
        
        sendUpdate();
    }
    
    public void doSearch(String search)
    {
        // Reset to the first page because the new filter may give a shorter list.
        currentPage = 0;
        currentText = search.toLowerCase();
        
        this.initCards();
        this.fixPage();
        sendUpdate();
        
    }
    
    public void sendUpdate()
    {
        // On the server cardEntries holds every filtered card, so this equals totalCards.
        int maxCards = cardEntries.size();
        
        ArrayList<SetCardEntry> list = getCurrentCards();
        SetCardEntry[] cardIDs = listToArray(list);
        
        // The cast needs a server-side player.
        Dueling.channel.sendTo(new MessageStorageClient(currentPage, maxCards, cardIDs), (EntityPlayerMP) player);
    }
    
    public SetCardEntry[] listToArray(ArrayList<SetCardEntry> list)
    {
        SetCardEntry[] cardIDs = new SetCardEntry[list.size()];
        
        for(int i = 0;i < cardIDs.length;i++)
        {
            cardIDs[i] = list.get(i);
        }
        
        return cardIDs;
    }
    
    public ArrayList<SetCardEntry> getCurrentCards()
    {
        ArrayList<SetCardEntry> cards = new ArrayList<SetCardEntry>();
        // Page 2 gives indexes 54 to 80, cut to the list size; a start past the end gives an empty
        // list.
        int start = 27 * currentPage;
        int end = start + 27;
        if(end > cardEntries.size())
        {
            end = cardEntries.size();
        }
        
        for(int i = start; i < end; i++)
        {
            cards.add(cardEntries.get(i));
        }
        
        return cards;
    }
    
    public int getMaxPage()
    {
        int pageAmt = 27;
        // Rounds up: 28 cards give 54, less 54 % 27 = 0, so 2 pages; 27 cards give 53 - 26 = 27,
        // so 1 page; 0 cards give 0, raised to 1 below.
        int cardSize = totalCards + pageAmt - 1;
        int sizeToDivide = cardSize - (cardSize % pageAmt);
        
        int maxPages = sizeToDivide / pageAmt;
        
        if(maxPages <= 0)
        {
            maxPages = 1;
        }
        
        return maxPages;
    }
    
    public void fixPage()
    {
        int max = getMaxPage();
        
        // max is at least 1, so this never yields a negative page; the next check handles negative
        // input such as a large backward change.
        if(currentPage >= max)
        {
            currentPage = max - 1;
        }
        if(currentPage < 0)
        {
            currentPage = 0;
        }
    }
    
    public void actionPerformed(int buttonID)
    {
        // func_70447_i gives -1 when the inventory has no empty slot, so a card is only taken out
        // when there is room for it.
        if(player.field_71071_by.func_70447_i() >= 0)
        {
            ItemStack itemStack = removeCard(buttonID);
            
            if(!itemStack.func_190926_b())
            {
                // Stored at once, as when a card is put in, so a later world save cannot keep it.
                save();
                this.initCards();
                this.fixPage();
                
                player.func_191521_c(itemStack);
                sendUpdate();
                Container.func_178144_a(null);
            }
        }
    }
    
    public ItemStack removeCard(int buttonID)
    {
        // buttonID indexes the shown page; e.g. button 4 on page 1 is index 31 in the filtered
        // list.
        int index = 27 * currentPage + buttonID;
        
        if(index < cards.size())
        {
            ItemStack stack = cards.remove(index);
            // cards holds the same stack objects as allCards, so this removes that card from the
            // full list too.
            allCards.remove(stack);
            
            if(!stack.func_190926_b())
            {
                return stack;
            }
        }
        
        return ItemStack.field_190927_a;
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // Returning true keeps the screen open wherever the player is.
        return true;
    }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        
        // Closing saves as well.
        this.save();
    }
    
    public NonNullList<ItemStack> getNonNullList()
    {
        // Copies allCards into a fixed-size list of the same length, the form setItems takes.
        NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191197_a(allCards.size(), ItemStack.field_190927_a);
        
        for(int i = 0;i < list.size();i++)
        {
            list.set(i, allCards.get(i));
        }
        
        return list;
    }
    
    public void save()
    {
        // Only the server writes the stored list.
        if(!player.field_70170_p.field_72995_K)
        {
            Dueling.cardBinder.setItems(itemStack, getNonNullList());
        }
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        // Slot 0 is the input; 1 to 36 are the player's slots added in the constructor.
        final int FIRST_PLAYER_INV_SLOT = 1;
        final int LAST_PLAYER_INV_SLOT = 36;
        final int CARDS_SLOT = 0;
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if(index >= FIRST_PLAYER_INV_SLOT && index <= LAST_PLAYER_INV_SLOT && slot != null && slot.func_75216_d())
        {
            Slot cardSlot = this.func_75139_a(CARDS_SLOT);
            ItemStack stackToMove = slot.func_75211_c().func_77946_l();
            if(stackToMove.func_77973_b() == Dueling.card || (stackToMove.func_77973_b() == Dueling.set && stackToMove.func_77952_i() == 1))
            {
                // Putting the stack into slot 0 runs its func_75218_e and so onCardAdded, which
                // stores the cards and empties the slot.
                cardSlot.func_75215_d(stackToMove);
                slot.func_75215_d(ItemStack.field_190927_a);
            }
        }
        // Always returns empty, so the shift-click handling stops after one move; shift-clicking
        // slot 0 moves nothing.
        return result;
    }
    
}
