/*
 * Feeds card and item textures to the texture stitcher and wraps the card and set inventory models
 * in custom baked models. Before stitching, card images are registered only when
 * ProxyClient.itemsUseCardImages is set, and the fixed TO_REGISTER sprites are registered on every
 * stitch. During model baking, the existing models are replaced in the registry under the same
 * keys.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardPatron;

import java.io.File;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BakeHandler
{
    /**
     * Each entry is prefixed with "dueling:" and registered whatever the image settings are.
     */
    public static final String[] TO_REGISTER = new String[]
            {
                "items/back_anime",
                "items/back",
                "items/blanc_anime",
                "items/blanc",
                "items/set_booster_pack",
                "items/set_battle_pack",
                "items/set_duelist_pack",
                "items/set_gold_series",
                "items/set_starter_deck",
                "items/set_structure_deck",
                "items/set_opened",
                "items/set_patrons__pack"
            };

    private File cardImageDir;

    public BakeHandler(File file)
    {
        this.cardImageDir = file;
    }

    @SubscribeEvent
    public void stitcherEventPre(TextureStitchEvent.Pre event)
    {
        if (ProxyClient.itemsUseCardImages)
        {
            for (Card card : Card.cardsList)
            {
                // Exceptions are caught per card and printed, so one bad location does not stop
                // the remaining cards or the fixed sprites.
                try
                {
                    final ResourceLocation rl;

                    // Patron cards take their image from items/patreon/, with an "_anime" suffix
                    // when ProxyClient.useAnimeTextures is set, so number n gives
                    // dueling:items/patreon/n_anime. Other cards use "dueling:" plus the bare
                    // number with no suffix.
                    if (card instanceof CardPatron)
                    {
                        rl = new ResourceLocation("dueling:items/patreon/" + card.getNumber() + (ProxyClient.useAnimeTextures ? "_anime" : ""));
                    }
                    else
                    {
                        rl = new ResourceLocation("dueling:" + card.getNumber());
                    }

                    event.getMap().func_174942_a(rl);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        for (String s : BakeHandler.TO_REGISTER)
        {
            try
            {
                final ResourceLocation rl = new ResourceLocation("dueling:" + s);
                event.getMap().func_174942_a(rl);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @SubscribeEvent
    public void modelBake(ModelBakeEvent event)
    {
        //REPLACE CARD MODEL
        Object object = event.getModelRegistry().func_82594_a(new ModelResourceLocation("dueling:card", "inventory"));

        // The wrapper is built around the model found under the same key, and only when that is an
        // IBakedModel; otherwise the registry entry is left as it was.
        if (object instanceof IBakedModel)
        {
            IBakedModel existingModel = (IBakedModel) object;
            BakedModelCard customModel = new BakedModelCard(existingModel);
            event.getModelRegistry().func_82595_a(new ModelResourceLocation("dueling:card", "inventory"), customModel);
        }

        //REPLACE SET MODEL
        object = event.getModelRegistry().func_82594_a(new ModelResourceLocation("dueling:set", "inventory"));

        if (object instanceof IBakedModel)
        {
            IBakedModel existingModel = (IBakedModel) object;
            BakedModelSet customModel = new BakedModelSet(existingModel);
            event.getModelRegistry().func_82595_a(new ModelResourceLocation("dueling:set", "inventory"), customModel);
        }
    }
}
