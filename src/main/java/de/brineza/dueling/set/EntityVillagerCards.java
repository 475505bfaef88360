/*
 * Villager that sells Dueling.set items for a currency stack and keeps two batches of trades:
 * currentOffer is sold now and nextOffer is shown ahead. The batches rotate when the formatted
 * date from Dueling.getCurrentDateForVillager differs from the stored current date. Each player
 * gets a list built from both batches, which is cached by name in map until the next rotation.
 * Dates, offers, the freeze anchor and the per-player lists are saved as NBT under the keys
 * declared here. current has to be set by init or by reading NBT before toNextOffer runs, because
 * it formats that date.
 */
package de.brineza.dueling.set;

import de.brineza.dueling.Dueling;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

import org.apache.logging.log4j.Level;

public class EntityVillagerCards extends EntityVillager
{
	public static final AttributeModifier NO_SPEED_MODIFIER = new AttributeModifier(EntityCreature.field_110179_h, "Freezing", 0.0D, 2).func_111168_a(false);
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd_MM_yyyy__HH_mm_ss");
	
	/**
	 * Both arrays must be filled before a player list is built, because createListForPlayer loops
	 * over each of them.
	 */
	public MerchantRecipe[] currentOffer;
	public MerchantRecipe[] nextOffer;
	public Date current;
	
	public boolean frozen = false;
	private double dPosX;
	private double dPosY;
	private double dPosZ;
	private boolean dPos = false;
	
	/**
	 * Keyed by player name; each entry stays until setNextOffer clears map.
	 */
	public HashMap<String, MerchantRecipeList> map = new HashMap<String, MerchantRecipeList>();
	
	public static final String NBT_OFFER_AMT = "OfferAmt";
	public static final String NBT_OFFER_CURRENT = "CurrentOffer";
	public static final String NBT_OFFER_NEXT = "NextOffer";
	public static final String NBT_FROZEN = "Frozen";
	public static final String NBT_FROZEN_X = "FrozenPosX";
	public static final String NBT_FROZEN_Y = "FrozenPosY";
	public static final String NBT_FROZEN_Z = "FrozenPosZ";
	
	public static final String NBT_CURRENT_DATE = "CurrentDate";
	public static final String NBT_PLAYER_INFO = "PlayerInfo_";
	
	public static final String NBT_LIST = "MerchantRecipeList";
	
	public EntityVillagerCards(World world)
	{
		super(world);
	}
	
	/**
	 * Only this path calls init(). The World-only constructor leaves current null until
	 * func_70934_b, saving or NBT reading sets it.
	 */
	public EntityVillagerCards(World world, int profession, boolean frozen)
	{
		super(world, profession);
		this.frozen = frozen;
		// func_110147_ax runs inside the super constructor, before frozen is set, so the frozen
		// speed is applied here.
		if(frozen)
		{
			IAttributeInstance speed = this.func_110148_a(SharedMonsterAttributes.field_111263_d);
			speed.func_111128_a(0.0D);
			speed.func_111121_a(NO_SPEED_MODIFIER);
		}
		init();
	}
	
	public EntityVillagerCards(World world, int profession)
	{
		this(world, profession, false);
	}
	
	protected boolean func_70692_ba()
	{
		return false;
	}
	
	@Override
	public void func_70930_a(MerchantRecipeList recipes)
	{
		super.func_70930_a(recipes);
	}
	
	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer player)
	{
		if(current == null)
		{
			init();
		}
		
		return recipesForPlayer(player);
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		if(frozen)
		{
			// The first tick records the anchor. Later ticks move back to dPosX and dPosZ but pass
			// the current field_70163_u, so only those two coordinates are pinned, and they zero
			// field_70159_w, field_70181_x and field_70179_y.
			if(!dPos)
			{
				dPosX = field_70165_t;
				dPosY = field_70163_u;
				dPosZ = field_70161_v;
				dPos = true;
			}
			else
			{
				this.func_70634_a(dPosX, field_70163_u, dPosZ);
				field_70159_w = 0;
				field_70181_x = 0;
				field_70179_y = 0;
			}
		}
	}
	
	@Override
	protected void func_110147_ax()
    {
		super.func_110147_ax();
    }
	
	/**
	 * makeVillagersTotalInvulnerable: nothing hurts the trader; makeVillagersInvulnerable: only
	 * players in creative mode do.
	 */
	@Override
	public boolean func_180431_b(DamageSource source)
	{
		if(Dueling.makeVillagersTotalInvulnerable || (Dueling.makeVillagersInvulnerable && !source.func_180136_u()))
		{
			return true;
		}
		
		return super.func_180431_b(source);
	}
	
	/**
	 * Traders breed only when villagersBreed is set; their children are traders too.
	 */
	@Override
	public EntityVillager func_90011_a(EntityAgeable ageable)
	{
		if(!Dueling.villagersBreed)
		{
			return null;
		}
		
		return new EntityVillagerCards(this.field_70170_p, this.func_70946_n(), Dueling.villagersFreeze);
	}
	
	public void setCurrentDate()
	{
		current = getCurrentDate();
	}
	
	public Date getCurrentDate()
	{
		return Dueling.getCurrentDateForVillager();
	}
	
	/**
	 * Order matters: createNextOffer fills nextOffer, then setNextOffer moves it to currentOffer
	 * and builds a new nextOffer. With offerAmmount 3, both arrays hold 3 offers and each player
	 * list has 6.
	 */
	public void init()
	{
		this.setCurrentDate();
        createNextOffer();
        setNextOffer();
	}
	
	public MerchantRecipeList recipesForPlayer(EntityPlayer entityPlayer)
	{
		// Any due rotation happens before the lookup, and it clears map, so no list cached from
		// older offers is returned.
		if(toNextOffer())
		{
			setNextOffer();
		}
		
		if(map.containsKey(entityPlayer.func_70005_c_()))
		{
			return map.get(entityPlayer.func_70005_c_());
		}
		else
		{
			return createListForPlayer(entityPlayer);
		}
		
	}
	
	public void setNextOffer()
	{
		// Clearing map makes every player get a new list, and refreshing current keeps toNextOffer
		// false until the formatted date changes again.
		map.clear();
		setCurrentDate();
		currentOffer = nextOffer;
		createNextOffer();
	}
	
	public void createNextOffer()
	{
		int size = Dueling.offerAmmount;
		nextOffer = new MerchantRecipe[size];
		
		for(int i = 0; i < size; i++)
		{
			nextOffer[i] = createOffer();
		}
	}
	
	public MerchantRecipe createOffer()
	{		
		@SuppressWarnings("unchecked")
		ArrayList<Set> list = (ArrayList<Set>) Set.setList.clone();
		
		TableEntry entry = Set.pickRandomSet(Dueling.random);
		Set set = Set.getSet(entry.getSetName());
		
		// The price is entry.getCost() of the currency item chosen by Dueling.economySplit. The
		// second input is ItemStack.field_190927_a, the result is Dueling.set.setSet applied to a
		// new Dueling.set stack, and the last argument is entry.getMaxAmmount().
		return new MerchantRecipe(new ItemStack(Dueling.economySplit ? Dueling.shardBig : Items.field_151166_bC, entry.getCost()), ItemStack.field_190927_a, Dueling.set.setSet(new ItemStack(Dueling.set), set), 0, entry.getMaxAmmount());
	}
	
	public boolean toNextOffer()
	{
		Date next = getCurrentDate();
		
		// The dates are compared as DATE_FORMAT text, down to the second, so any two dates that
		// format differently count as a change.
		String s1 = DATE_FORMAT.format(next);
		String s2 = DATE_FORMAT.format(current);
		
		if(!s1.equals(s2))
		{
			return true;
		}
		
		return false;
	}
	
	public MerchantRecipeList createListForPlayer(EntityPlayer player)
	{
		MerchantRecipeList list = new MerchantRecipeList();
		
		// Every player gets new MerchantRecipe objects. Current offers keep their func_180320_f
		// value, while next offers get 0 in that place, where createOffer puts
		// entry.getMaxAmmount().
		for(MerchantRecipe r : currentOffer)
		{
			list.add
			(
					new MerchantRecipe
					(
							r.func_77394_a(), r.func_77396_b(),
							r.func_77397_d(), r.func_180321_e(), r.func_180320_f()
					)
			);
		}
		
		for(MerchantRecipe r : nextOffer)
		{
			list.add
			(
					new MerchantRecipe
					(
							r.func_77394_a(), r.func_77396_b(),
							r.func_77397_d(), r.func_180321_e(), 0
					)
			);
		}
		
		map.put(player.func_70005_c_(), list);
		
		return list;
	}
	
	/**
	 * Key for one player's stored list; for example, the name abc gives PlayerInfo_abc.
	 */
	public static String getPlayerInfoKey(String name)
	{
		return NBT_PLAYER_INFO + name;
	}
	
	public static String getPlayerInfoKey(EntityPlayer player)
	{
		return getPlayerInfoKey(player.func_70005_c_());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		
		try
		{
			// A date that fails to parse falls back to now, so current is not left null. Any other
			// failure is caught by the outer block and logged, and the fields after it are left
			// unread.
			try
			{
				current = DATE_FORMAT.parse(nbt.func_74779_i(NBT_CURRENT_DATE));
			}
			catch (ParseException e)
			{
				//default to 'now' (can't have null date)
				current = getCurrentDate();
				e.printStackTrace();
			}
			
			frozen = nbt.func_74767_n(NBT_FROZEN);
			if(frozen)
			{
				dPosX = nbt.func_74769_h(NBT_FROZEN_X);
				dPosY = nbt.func_74769_h(NBT_FROZEN_Y);
				dPosZ = nbt.func_74769_h(NBT_FROZEN_Z);
				// Only field_70163_u is set from the saved anchor here; dPos stays false, so the
				// first tick after loading records the anchor again from the position held then.
				this.field_70163_u = dPosY;
				field_70159_w = 0;
				field_70181_x = 0;
				field_70179_y = 0;
			}
	        
			// Offers load before player lists, because readPlayerOffersFromNBT may rotate them
			// through setNextOffer.
			currentOffer = readRecipesFromNBT(nbt.func_74775_l(NBT_OFFER_CURRENT));
			nextOffer = readRecipesFromNBT(nbt.func_74775_l(NBT_OFFER_NEXT));
			readPlayerOffersFromNBT(nbt);
		}
		catch (Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Error loading Villager " + this.toString());
			e.printStackTrace();
		}
	}
	
	public NBTTagCompound writeRecipesToNBT(MerchantRecipe[] recipes)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// OfferAmt holds the count, and each recipe sits under its index as the key; for example,
		// two recipes give the keys OfferAmt, 0 and 1, and readRecipesFromNBT relies on that
		// layout.
		nbt.func_74768_a(NBT_OFFER_AMT, recipes.length);
		
		for(int i = 0; i < recipes.length; i++)
		{
			nbt.func_74782_a(i + "", recipes[i].func_77395_g());
		}
		
		return nbt;
	}
	
	public MerchantRecipe[] readRecipesFromNBT(NBTTagCompound nbt)
	{
		int size = nbt.func_74762_e(NBT_OFFER_AMT);
		MerchantRecipe[] recipes = new MerchantRecipe[size];
		
		for(int i = 0; i < size; i++)
		{
			recipes[i] = new MerchantRecipe(nbt.func_74775_l(i + ""));
		}
		
		return recipes;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		
		// As in func_70934_b: a villager built with the World-only constructor gets its offers
		// before it is first saved.
		if(current == null)
		{
			init();
		}
		
		try
		{
			nbt.func_74778_a(NBT_CURRENT_DATE, DATE_FORMAT.format(current));
			
			nbt.func_74757_a(NBT_FROZEN, frozen);
			if(frozen)
			{
				nbt.func_74780_a(NBT_FROZEN_X, dPosX);
				nbt.func_74780_a(NBT_FROZEN_Y, dPosY);
				nbt.func_74780_a(NBT_FROZEN_Z, dPosZ);
			}
			
			nbt.func_74782_a(NBT_OFFER_CURRENT, writeRecipesToNBT(currentOffer));
			nbt.func_74782_a(NBT_OFFER_NEXT, writeRecipesToNBT(nextOffer));
			writeOffersToNBT(nbt);
		}
		catch (Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Error saving Villager " + this.toString());
			e.printStackTrace();
		}
	}
	
	public void writeOffersToNBT(NBTTagCompound nbt)
	{
		// Player lists are written only while the offers are still current; once a rotation is
		// due, the PlayerInfo_ keys are removed instead.
		if(!toNextOffer())
		{
			for(String name : map.keySet())
			{
				savePlayerInfo(nbt, current, name, map.get(name));
			}
		}
		else
		{
			removePlayerOffersFromNBT(nbt);
		}
	}
	
	public void readPlayerOffersFromNBT(NBTTagCompound nbt)
	{
		// Stored lists are kept only if no rotation is due at load time. Otherwise they are
		// dropped and the offers rotate, so players get lists built from the new offers.
		if(!toNextOffer())
		{
			ArrayList<String> keys = new ArrayList<String>();
			keys.addAll(nbt.func_150296_c());
			
			for(String key : keys)
			{
				if(key.startsWith(NBT_PLAYER_INFO))
				{
		            MerchantRecipeList list = getListFromPlayerInfo(nbt.func_74775_l(key));
		            map.put(key.replace(NBT_PLAYER_INFO, ""), list);
				}
			}
		}
		else
		{
			removePlayerOffersFromNBT(nbt);
			setNextOffer();
		}
	}
	
	public void removePlayerOffersFromNBT(NBTTagCompound nbt)
	{
		// The keys are gathered into a separate list first, so the loop runs over that list while
		// func_82580_o removes entries from nbt.
		ArrayList<String> keys = new ArrayList<String>();
		keys.addAll(nbt.func_150296_c());
		for(String key : keys)
		{
			if(key.startsWith(NBT_PLAYER_INFO))
			{
				nbt.func_82580_o(key);
			}
		}
	}
	
	public void savePlayerInfo(NBTTagCompound main, Date currentOfferDate, String name, MerchantRecipeList list)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a(NBT_LIST, list.func_77202_a());
		
		savePlayerInfo(main, name, nbt);
	}
	
	public void savePlayerInfo(NBTTagCompound main, String name, NBTTagCompound nbt)
	{
		main.func_74782_a(getPlayerInfoKey(name), nbt);
	}
	
	public MerchantRecipeList getListFromPlayerInfo(NBTTagCompound playerInfo)
	{
		NBTTagCompound listNBT = playerInfo.func_74775_l(NBT_LIST);
		MerchantRecipeList list = new MerchantRecipeList();
		list.func_77201_a(listNBT);
		
		return list;
	}
}
