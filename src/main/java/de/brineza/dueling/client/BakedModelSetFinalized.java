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
 * Two-sided set model whose texture name comes from the set type, with an optional opened overlay.
 */
public class BakedModelSetFinalized implements IBakedModel
{
    public IBakedModel modelMain;
    public String texture;
    private List<BakedQuad> list = null;
    public boolean opened;

    public BakedModelSetFinalized(IBakedModel modelMain, String texture, boolean opened)
    {
        this.modelMain = modelMain;
        // Normalised to match sprite names, e.g. "Gold Series" becomes "gold_series", resolving to
        // items/set_gold_series.
        this.texture = texture.toLowerCase().replace(" ", "_").replace("'", "_");
        this.opened = opened;
    }

    /**
     * Returns the quads of this model: the set texture on both sides, with the opened overlay in front if opened
     *
     * @param state     the state
     * @param side      the side
     * @param rand      the random long
     * @return list of quads
     */
    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
    {
        // Only general quads; culled face queries get nothing.
        if (side != null)
        {
            return ImmutableList.of();
        }
        if (list == null)
        {
            list = new ArrayList<>();

            float centre, size, offset;
            centre = 0.5F;
            size = 1.0F;
            offset = 0.00005F;

            String front = "dueling:items/set_opened";

            // The overlay quads are offset twice as far (0.0001) as the base quads (0.00005) and
            // are added before them, so they sit in front on both sides.
            if (opened)
            {
                float overlayOffset = offset * 2.0F;
                list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, centre + overlayOffset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b(front), EnumFacing.SOUTH));
                list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, -centre + overlayOffset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b(front), EnumFacing.NORTH));
            }

            front = "dueling:items/set_" + texture;

            list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, centre + offset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b(front), EnumFacing.SOUTH));
            list.add(BakedModelCard.createBakedQuadForFace(centre, size, centre, size, -centre + offset, 0, Minecraft.func_71410_x().func_147117_R().func_110572_b(front), EnumFacing.NORTH));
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
        // Null, since this model is already the per-stack result of the override list.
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

        if (matrix == null)
        {
            matrix = new TRSRTransformation(this.func_177552_f().func_181688_b(transformType)).getMatrix();
        }

        // Same transform as the card model: held at half scale, raised by 0.35 * scale, halved on
        // the ground, turned in frames.
        switch (transformType)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
            {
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
                matrix.rotY((float) Math.PI);
                break;
            }

            default: break;
        }

        return Pair.of(model, matrix);
    }
}
