/*
 * Fallback card that lookups return when no card is found; it shows fixed error text, a fixed
 * property and a blank texture instead of loaded data.
 */
package de.brineza.dueling.card;

import net.minecraft.util.ResourceLocation;

public class CardDummy extends Card
{
    public CardDummy(String number, String name)
    {
        // Passing false keeps it out of cardsList, so searches by id or name never find it.
        super(number, name, false);
    }

    @Override
    public String getInfoStrings()
    {
        if (informationString == null)
        {
            informationString = "Error!\n\nFailed loading Card!";
        }
        return informationString;
    }

    @Override
    public String getProperty()
    {
        return "error404";
    }

    @Override
    public ResourceLocation getImage()
    {
        return new ResourceLocation("dueling:textures/items/blanc.png");
    }
}
