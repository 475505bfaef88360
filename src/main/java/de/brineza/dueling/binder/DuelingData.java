/*
 * Keeps a world-wide counter for binder IDs, saved as CurrentID under the name "dueling" with
 * dimension 0's world data. get() loads it from that world or creates and registers a new one, and
 * getNextID() returns the counter and advances it.
 */
package de.brineza.dueling.binder;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.DimensionManager;

public class DuelingData extends WorldSavedData
{
    public static final String NBT_CURRENT_ID = "CurrentID";
    
    public int id;
    
    public DuelingData()
    {
        super("dueling");
        id = 0;
    }
    
    /**
     * Constructor taking the name, used when the world loads saved data of this class.
     */
    public DuelingData(String name)
    {
        super(name);
    }
    
    @Override
    public void func_76184_a(NBTTagCompound nbt)
    {
        id = nbt.func_74762_e(NBT_CURRENT_ID);
    }
    
    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a(NBT_CURRENT_ID, id);
        
        return nbt;
    }
    
    public int getNextID()
    {
        // Post-increment: the first ID handed out is 0 and each call returns a new value. The data
        // is marked dirty, so the counter is saved with the world.
        this.func_76185_a();
        return id++;
    }
    
    public static World getDimension0()
    {
        return DimensionManager.getWorld(0);
    }
    
    public static DuelingData get()
    {
        World world = getDimension0();
        DuelingData data = (DuelingData) world.func_72943_a(DuelingData.class, "dueling");
        
        // Created and registered only on first use; later calls find the same instance.
        if(data == null)
        {
            data = new DuelingData();
            world.func_72823_a("dueling", data);
        }
        
        return data;
    }
    
}
