/*
 * Stores a card's identity on an item stack as the string keys CardID, CardName, CardRarity and
 * CardSetNumber inside a "dueling" compound of the stack's tag, and turns them back into Card,
 * SetCardEntry and DeckCard objects. Every getter and setter goes through getSubCompound. The
 * setters store the changed compound back and return the same stack, so calls can be nested. These
 * stored strings drive the creative tab entries, the stack name, the rarity mapping and the
 * tooltip.
 */
package de.brineza.dueling.card;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.duel.DeckCard;
import de.brineza.dueling.set.EnumRarity;
import de.brineza.dueling.set.SetCardEntry;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemCard extends Item
{
    public ItemCard()
    {
        super();

        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(false);
    }

    public Card getCard(ItemStack itemStack)
    {
        return Card.getCard(getCardNumber(itemStack));
    }

    public SetCardEntry getSetCardEntry(ItemStack item)
    {
        return new SetCardEntry(getCardName(item), getCardSetNumber(item), getCardRarity(item));
    }

    /**
     * Unlike getSetCardEntry, this resolves the Card by its stored number and parses the rarity,
     * falling back the same way as getCardRarityEnum.
     */
    public DeckCard getDeckCard(ItemStack item)
    {
        return new DeckCard(Card.getCard(getCardNumber(item)), getCardRarityEnum(item));
    }

    public String getCardNumber(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        return nbt.func_74779_i("CardID");
    }

    public String getCardName(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        return nbt.func_74779_i("CardName");
    }

    public String getCardRarity(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        return nbt.func_74779_i("CardRarity");
    }

    public EnumRarity getCardRarityEnum(ItemStack itemStack)
    {
        EnumRarity rarity;

        // Any exception thrown while parsing the stored string is swallowed, and the rarity
        // becomes EnumRarity.UNKNOWN.
        try
        {
            rarity = EnumRarity.getActualRarityForString(getCardRarity(itemStack));
        }
        catch (Exception e)
        {
            rarity = EnumRarity.UNKNOWN;
        }

        return rarity;
    }

    public String getCardSetNumber(ItemStack itemStack)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        return nbt.func_74779_i("CardSetNumber");
    }

    public NBTTagCompound getSubCompound(ItemStack itemStack)
    {
        // A stack without a tag gets an empty one attached first, so the func_77978_p() call below
        // has a compound to read the "dueling" entry from.
        if (!itemStack.func_77942_o())
        {
            itemStack.func_77982_d(new NBTTagCompound());
        }

        return itemStack.func_77978_p().func_74775_l("dueling");
    }

    public void setSubCompound(ItemStack itemStack, NBTTagCompound tag)
    {
        if (!itemStack.func_77942_o())
        {
            itemStack.func_77982_d(new NBTTagCompound());
        }

        itemStack.func_77978_p().func_74782_a("dueling", tag);
    }

    public ItemStack setCard(ItemStack itemStack, Card card)
    {
        return setCardNumber(setCardName(itemStack, card.getName()), card.getNumber());
    }

    /**
     * Writes the name, number, rarity and set number in that order, taking the number from a
     * lookup of the card by the entry's name rather than from the entry. A null entry returns
     * ItemStack.field_190927_a and leaves the given stack untouched.
     */
    public ItemStack setCard(ItemStack itemStack, SetCardEntry entry)
    {
        if (entry == null)
        {
            return ItemStack.field_190927_a;
        }

        return setCardSetNumber(setCardRarity(setCardNumber(setCardName(itemStack, entry.getName()), Card.getCardByName(entry.getName()).getNumber()), entry.getRarity()), entry.getSetNumber());
    }

    public ItemStack setCardNoInit(ItemStack itemStack, Card card, String rarity)
    {
        return setCardRarity(setCardNumber(setCardName(itemStack, card.getNameNoInit()), card.getNumber()), "Creative");
    }

    public ItemStack setCardNumber(ItemStack itemStack, String number)
    {
        // Read, change one key, write back: storing the compound again keeps the change on the
        // stack even if the compound that was read was not yet attached under "dueling".
        NBTTagCompound nbt = getSubCompound(itemStack);
        nbt.func_74778_a("CardID", number);
        setSubCompound(itemStack, nbt);
        return itemStack;
    }

    public ItemStack setCardName(ItemStack itemStack, String name)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        nbt.func_74778_a("CardName", name);
        setSubCompound(itemStack, nbt);
        return itemStack;
    }

    public ItemStack setCardRarity(ItemStack itemStack, String rarity)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        nbt.func_74778_a("CardRarity", rarity);
        setSubCompound(itemStack, nbt);
        return itemStack;
    }

    public ItemStack setCardRarity(ItemStack itemStack, EnumRarity rarity)
    {
        return setCardRarity(itemStack, rarity.local);
    }

    public ItemStack setCardSetNumber(ItemStack itemStack, String setNumber)
    {
        NBTTagCompound nbt = getSubCompound(itemStack);
        nbt.func_74778_a("CardSetNumber", setNumber);
        setSubCompound(itemStack, nbt);
        return itemStack;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        // Stacks are listed only for this item's tab and not while Dueling.isDoingFirstInit is
        // set. Each entry of Card.cardsList then becomes one new Dueling.card stack with set
        // number "Creative Tab".
        if (this.func_194125_a(tab) && !Dueling.isDoingFirstInit)
        {
            for (Card c : Card.cardsList)
            {
                items.add(setCardSetNumber(setCardNoInit(new ItemStack(Dueling.card), c, EnumRarity.CREATIVE.local), "Creative Tab"));
            }
        }
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        return getCardName(stack);
    }

    public net.minecraft.item.EnumRarity func_77613_e(ItemStack itemStack)
    {
        // Shifts the card's rarity index down by one onto the game's own rarity values, keeping 0
        // at 0. For example, index 3 maps to values()[2], while both index 1 and index 0 map to
        // values()[0].
        int index = getCardRarityEnum(itemStack).index;

        if (index != 0)
        {
            --index;
        }

        return net.minecraft.item.EnumRarity.values()[index];
    }

    @Override
    public void func_77624_a(ItemStack itemStack, World world, List<String> list, ITooltipFlag tooltip)
    {
        String rarity = getCardRarity(itemStack);
        String set = getCardSetNumber(itemStack);

        // The set line is added only when a set number is stored, and it comes before the rarity
        // line and any lines from the superclass.
        if (set != null && !set.isEmpty())
        {
            list.add(set);
        }

        list.add(rarity);

        super.func_77624_a(itemStack, world, list, tooltip);
    }
}
