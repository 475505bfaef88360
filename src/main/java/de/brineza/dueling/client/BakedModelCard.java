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
 * Wraps the card item model; rendering is delegated, and only the override list swaps in the
 * model of the stack's card.
 */
public class BakedModelCard implements IBakedModel
{
    public IBakedModel modelMain;
    public OverridesList overridesList;

    public BakedModelCard(IBakedModel modelMain)
    {
        this.modelMain = modelMain;
        this.overridesList = new OverridesList();
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
    {
        return modelMain.func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b()
    {
        return modelMain.func_177555_b();
    }

    @Override
    public boolean func_188618_c()
    {
        return modelMain.func_188618_c();
    }

    @Override
    public boolean func_177556_c()
    {
        // Unlike the other flags, this one is not taken from the wrapped model; it is always
        // false.
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e()
    {
        return modelMain.func_177554_e();
    }

    @Override
    public ItemOverrideList func_188617_f()
    {
        return overridesList;
    }

    /**
     * A flat quad of the whole sprite, facing SOUTH or NORTH (the two faces of a card or pack).
     * It is width by height (in block units) around the centre (centreLR, centreUD), and lies at
     * forwardDisplacement along the facing's direction, so SOUTH sits at z = forwardDisplacement and
     * NORTH at z = -forwardDisplacement. The vertices run anticlockwise as seen from the facing
     * side, starting top left; itemRenderLayer becomes the tint index.
     */
    public static BakedQuad createBakedQuadForFace(float centreLR, float width, float centreUD, float height, float forwardDisplacement, int itemRenderLayer, TextureAtlasSprite texture, EnumFacing face)
    {
        boolean south = face == EnumFacing.SOUTH;
        // For centreLR 0.5 and width 0.8, left is 0.1 and right 0.9; top and bottom work the same
        // way vertically.
        float left = centreLR - width / 2.0F;
        float right = centreLR + width / 2.0F;
        float bottom = centreUD - height / 2.0F;
        float top = centreUD + height / 2.0F;
        float z = south ? forwardDisplacement : -forwardDisplacement;
        // Seen from the north, the card's left edge is at the larger x.
        float x1 = south ? left : right;
        float x2 = south ? right : left;
        // Only the z byte of the packed normal is set. SOUTH gives 127 as 0x007F0000; for NORTH,
        // -127 & 255 = 0x81 gives 0x00810000.
        int normal = ((south ? 127 : -127) & 255) << 16;

        // Four vertices of seven ints each.
        int[] data = new int[28];
        // Texture coordinates 0 and 16 span the whole sprite. v 0 is its top edge, matched to the
        // quad's top.
        putVertex(data, 0, x1, top, z, texture.func_94214_a(0), texture.func_94207_b(0), normal);
        putVertex(data, 1, x1, bottom, z, texture.func_94214_a(0), texture.func_94207_b(16), normal);
        putVertex(data, 2, x2, bottom, z, texture.func_94214_a(16), texture.func_94207_b(16), normal);
        putVertex(data, 3, x2, top, z, texture.func_94214_a(16), texture.func_94207_b(0), normal);

        return new BakedQuad(data, itemRenderLayer, face, texture);
    }

    /**
     * One vertex of the item format: position, colour (white), texture coordinates, normal.
     */
    private static void putVertex(int[] data, int index, float x, float y, float z, float u, float v, int normal)
    {
        // Seven ints per vertex, so vertex 2 starts at index 14.
        int i = index * 7;
        data[i] = Float.floatToRawIntBits(x);
        data[i + 1] = Float.floatToRawIntBits(y);
        data[i + 2] = Float.floatToRawIntBits(z);
        // -1 sets every colour byte, giving opaque white.
        data[i + 3] = -1;
        data[i + 4] = Float.floatToRawIntBits(u);
        data[i + 5] = Float.floatToRawIntBits(v);
        data[i + 6] = normal;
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

        @Override
        public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity)
        {
            // A new model is built on every call from the stack's card number; none is cached
            // here.
            return new BakedModelCardFinalized(originalModel, Dueling.card.getCardNumber(stack));
        }
    }
}
