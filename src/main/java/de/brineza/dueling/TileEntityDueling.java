/*
 * A tile entity type that adds nothing to the base TileEntity.
 */
package de.brineza.dueling;

import net.minecraft.tileentity.TileEntity;

public class TileEntityDueling extends TileEntity
{
    
}
