/*
 * Defines the tab labelled "dueling:cards", whose func_78016_d stack is created from Dueling.info
 * on first request and reused afterwards.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class CreativeTabsCard extends CreativeTabs
{
    public ItemStack itemStack;

    public CreativeTabsCard()
    {
        super("dueling:cards");
    }

    @Override
    public ItemStack func_78016_d()
    {
        if (itemStack == null)
        {
            itemStack = new ItemStack(Dueling.info);
        }

        return itemStack;
    }
}
