package de.brineza.dueling.client;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Flat two-sided card model: a front quad and a back quad, built once and cached.
 */
public class BakedModelCardFinalized implements IBakedModel
{
    public IBakedModel modelMain;
    public String number;
    private List<BakedQuad> list = null;

    public BakedModelCardFinalized(IBakedModel modelMain, String number)
    {
        this.modelMain = modelMain;
        this.number = number;
    }

    /**
     * Returns the quads of this model: card front facing south, card back facing north
     *
     * @param state     the state
     * @param side      the side
     * @param rand      the random long
     * @return list of quads
     */
    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
    {
        // All quads are general (unculled), so face-specific queries get an empty list.
        if (side != null)
        {
            return ImmutableList.of();
        }
        // The cache is never rebuilt, so a change to the texture options after the first call does
        // not affect this instance.
        if (list == null)
        {
            list = new ArrayList<>();

            float centre, size, offset;
            centre = 0.5F;
            size = 1.0F;
            offset = 0.0005F;

            String front = "dueling:items/blanc" + (ProxyClient.useAnimeTextures ? "_anime" : "");

            if (ProxyClient.itemsUseCardImages)
            {
                // Card numbers starting with "p" are treated as patron cards, mirroring the
                // instanceof CardPatron check in BakeHandler.
                if (number.startsWith("p"))
                {
                    front = "dueling:items/patreon/" + number + (ProxyClient.useAnimeTextures ? "_anime" : "");
                }

                else
                {
                    front = "dueling:" + number;
                }
            }

            // Front and back sit at depth 0.5 and -0.5, each shifted by 0.0005 so the two quads
            // are kept apart.
            list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, centre + offset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b(front), EnumFacing.SOUTH));
            list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, -centre + offset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b("dueling:items/back" + (ProxyClient.useAnimeTextures ? "_anime" : "")), EnumFacing.NORTH));
        }

        return list;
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
        // Null is returned because this is already the per-stack resolved model.
        return null;
    }

    /**
     * Shrinks and raises the model when held, shrinks it on the ground and turns it around in item frames.
     *
     * @param transformType the {@link ItemCameraTransforms.TransformType} for this call
     * @return the model and the updated Matrix
     */
    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType transformType)
    {
        Pair<? extends IBakedModel, Matrix4f> pair = IBakedModel.super.handlePerspective(transformType);
        IBakedModel model = pair.getLeft();
        Matrix4f matrix = pair.getRight();

        // Falls back to the model's own camera transform when the default handler supplies no
        // matrix.
        if (matrix == null)
        {
            matrix = new TRSRTransformation(this.func_177552_f().func_181688_b(transformType)).getMatrix();
        }

        switch (transformType)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
            {
                // Held: scale set to 0.5, then the matrix is rebuilt with translation.y raised by
                // 0.35 * scale, i.e. 0.175 at scale 0.5.
                matrix.setScale(0.5F);
                Quat4f rotation = new Quat4f();
                matrix.get(rotation);
                Vector3f translation = new Vector3f();
                matrix.get(translation);
                float scale = matrix.getScale();
                translation.y += 0.35F * scale;
                matrix = new Matrix4f(rotation, translation, scale);
                break;
            }

            case GROUND:
            {
                matrix.setScale(0.5F);
                break;
            }

            case FIXED:
            {
                // Turned 180 degrees so the front faces outward in item frames.
                matrix.rotY((float) Math.PI);
                break;
            }

            default: break;
        }

        return Pair.of(model, matrix);
    }
}
