package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * Wraps the set item model; rendering is delegated, and only the override list swaps in a
 * per-stack model.
 */
public class BakedModelSet implements IBakedModel
{
    public IBakedModel modelMain;
    public OverridesList overridesList;

    public BakedModelSet(IBakedModel modelMain)
    {
        this.modelMain = modelMain;
        this.overridesList = new OverridesList();
    }

    /**
     * Returns the quads of the wrapped model
     *
     * @param state     the state
     * @param side      the side
     * @param rand      the random long
     * @return list of quads
     */
    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
    {
        return modelMain.func_188616_a(state, side, rand);
    }

    /**
     * If the model is built-in
     *
     * @return true, if item is built-in
     */
    @Override
    public boolean func_177555_b()
    {
        return modelMain.func_177555_b();
    }

    /**
     * If the model has ambient occlusion enabled
     *
     * @return true, if ambient occlusion is enabled
     */
    @Override
    public boolean func_188618_c()
    {
        return modelMain.func_188618_c();
    }

    /**
     * If the model has to be rendered in 3D (inventory model)
     *
     * @return true, if renders in 3D
     */
    @Override
    public boolean func_177556_c()
    {
        return false;
    }

    /**
     * @return Model texture object
     */
    @Override
    public TextureAtlasSprite func_177554_e()
    {
        return modelMain.func_177554_e();
    }

    /**
     * Item overrides list (if needed)
     *
     * @return item overrides list
     */
    @Override
    public ItemOverrideList func_188617_f()
    {
        return overridesList;
    }

    /**
     * No JSON overrides; the model is chosen entirely in code from the stack.
     */
    private static class OverridesList extends ItemOverrideList
    {
        public OverridesList()
        {
            super(Collections.EMPTY_LIST);
        }

        /**
         * Swaps in a model showing the set type of the stack, opened if its damage is 1.
         *
         * @param originalModel      IBakedModel object for this to override from
         * @param stack              stack that gives the dynamics to this override
         * @param world              world
         * @param entity             entity
         * @return                   the model for this stack
         */
        @Override
        public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity)
        {
            // A new model is allocated on every call, so its quad cache only lives as long as that
            // instance. Damage exactly 1 means opened.
            return new BakedModelSetFinalized(originalModel, Dueling.set.getSetType(stack), stack.func_77952_i() == 1);
        }
    }
}
